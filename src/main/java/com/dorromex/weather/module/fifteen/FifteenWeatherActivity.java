package com.dorromex.weather.module.fifteen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dongchu.zfweather.R;
import com.dorromex.baselib.nightmode.BaseNightModeActivity;

/**
 * Reached by the router path "/weather/fifteenPage"; the screen itself is just a back button
 * around a FifteenTabFragment.
 */
@Route(path = "/weather/fifteenPage")
public class FifteenWeatherActivity extends BaseNightModeActivity {
  public ImageView backButton;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fifteen_weather);

    backButton = findViewById(R.id.img_back);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    if (savedInstanceState == null) {
      FifteenTabFragment fragment =  FifteenTabFragment.newInstance();
      // A new fragment is added only on a fresh start; on recreation the fragment manager restores
      // it. The state-loss commit lets it go through even after state has been saved.
      getSupportFragmentManager().beginTransaction()
          .add(R.id.frame_content, fragment).commitAllowingStateLoss();
    }
  }
}
