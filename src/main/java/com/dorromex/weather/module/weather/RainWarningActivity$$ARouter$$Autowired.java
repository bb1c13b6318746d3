/*
 * Fills the area field of a RainWarningActivity from the serializable extra named area on its
 * launching Intent, leaving it null when that extra is absent. ARouter runs this when the activity
 * calls its inject method.
 */
package com.dorromex.weather.module.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.common.weather.module.city.manager.bean.City;

public class RainWarningActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RainWarningActivity substitute = (RainWarningActivity)target;
    substitute.area = (City) substitute.getIntent().getSerializableExtra("area");
  }
}
