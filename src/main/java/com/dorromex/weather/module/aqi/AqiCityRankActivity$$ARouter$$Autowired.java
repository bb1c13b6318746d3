/*
 * Copies the "rank" int extra from the launching intent into AqiCityRankActivity.rank when
 * ARouter.inject is called. The field's current value is kept as the default when the extra is
 * absent.
 */
package com.dorromex.weather.module.aqi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AqiCityRankActivity$$ARouter$$Autowired implements ISyringe {
	public SerializationService serializationService;

	@Override
	public void inject(Object target){
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		AqiCityRankActivity substitute = (AqiCityRankActivity)target;
		substitute.rank = substitute.getIntent().getIntExtra("rank", substitute.rank);
	}
}
