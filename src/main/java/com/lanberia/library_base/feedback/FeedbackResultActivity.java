/*
 * Shows a fixed result screen with dark status bar icons on a transparent bar; its only behavior
 * is a button that closes the activity.
 */
package com.lanberia.library_base.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lanberia.library_base.R;

/**
 * 反馈结果页面
 */
public class FeedbackResultActivity extends FragmentActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_lib_activity_feedback_result);

        // Unlike the two list screens, no status bar placeholder view is passed to ImmersionBar
        // here.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();

        Button btBack = (Button) findViewById(R.id.bt_back);
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
