/*
 * Sets ConstellationActivity.tag from the launching intent's "tag" extra, and keeps the field's
 * current value when the intent has no extras.
 */
package com.fennovel.kmwnl.module.calendar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConstellationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConstellationActivity substitute = (ConstellationActivity)target;
    // getString with a default also keeps the current value when the key is missing.
    substitute.tag = substitute.getIntent().getExtras() == null ? substitute.tag : substitute.getIntent().getExtras().getString("tag", substitute.tag);
  }
}
