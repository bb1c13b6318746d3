package com.dorromex.weather.mid.web;

import c.b.a.a.d.a;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class WeatherWebViewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.b().d(SerializationService.class);
    WeatherWebViewActivity substitute = (WeatherWebViewActivity)target;
    // The existing url is kept when the intent has no extras or no "url" key.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
