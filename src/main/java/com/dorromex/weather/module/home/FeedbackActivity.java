/*
 * Feedback screen routed at /weather/feedback. onCreate inflates the layout, looks up the title
 * bar and form views, sets the title and a white status bar with dark icons, and hands the content
 * field and submit button to FeedbackTextWatcher and FeedbackSubmitListener, each of which
 * receives the activity itself.
 */
package com.dorromex.weather.module.home;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lanberia.library_base.base.BaseActivity;

@Route(path = "/weather/feedback")
public class FeedbackActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleText;
    public Button submitButton;
    public EditText contentEdit;
    public EditText contactEdit;
    public TextView countView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_feedback);
        backButton = (ImageView) findViewById(R.id.img_weather_title_back);
        titleText = (TextView) findViewById(R.id.tv_weather_title_txt);
        submitButton = (Button) findViewById(R.id.bt_submit);
        contentEdit = (EditText) findViewById(R.id.et_feedback_content);
        contactEdit = (EditText) findViewById(R.id.et_feedback_contact);
        countView = (TextView) findViewById(R.id.tv_count);

        titleText.setText("用户反馈");
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        // The back arrow simply closes the screen.
        backButton.setOnClickListener(v -> {
            finish();
        });

        // Both helpers receive this activity and can reach its public view fields, which are only
        // filled by the lookups above.
        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
    }
}
