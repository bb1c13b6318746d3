/*
 * Runs the settings screen: three on/off switches for push, notification and recommendation, an
 * account section shown only to logged-in users, and links to the feedback and about pages through
 * ARouter. onCreate sets the layout, looks up the views, then wires each section, and each setup
 * step reads fields that initViews assigns, so that order must hold. Every switch is driven two
 * ways, by its own state listener and by a tap on its row, and both paths set the switch and write
 * the matching setting so the view and the stored value stay in step. A UserStateListener
 * registered in onCreate and removed in onDestroy shows or hides the account section as the user
 * logs in or out.
 */
package com.dorromex.weather.module.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.baselib.nightmode.BaseNightModeActivity;
import com.dorromex.baselib.uc.bean.UserBean;
import com.dorromex.baselib.widget.SwitchView;
import com.lanberia.library_ui.app.TitleBar;

import app.platform.base.push.PushManager;
import app.platform.base.account.UserManager;
import app.platform.base.account.listener.UserStateListener;
import app.common.weather.mid.notify.NotificationSettings;
import app.platform.weather.feature.recommend.RecommendSettings;

/**
 * Description:设置页
 */
@Route(path = "/weather/setting")
public class SettingActivity extends BaseNightModeActivity implements UserStateListener {
    /**
     * View fields are assigned in initViews and are null before it runs.
     */
    public TitleBar titleBar;
    public RelativeLayout pushLayout;
    public SwitchView pushSwitch;
    public RelativeLayout notificationLayout;
    public SwitchView notificationSwitch;
    public RelativeLayout recommendLayout;
    public SwitchView recommendSwitch;
    public RelativeLayout feedbackLayout;
    public RelativeLayout aboutLayout;

    public LinearLayout userLayout;
    public RelativeLayout userInfoLayout;
    public RelativeLayout logoutLayout;
    public RelativeLayout deleteAccountLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every lookup searches this content
        // view.
        setContentView(R.layout.activity_setting);
        initStatusBar();
        initViews();
        setupAccount();
        setupPushSwitches();
        setupRecommendAndLinks();
        // Registered only after the views exist; the callbacks still check userLayout for null.
        UserManager.getInstance().addUserStateListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().removeUserStateListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    public final void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
    }

    public final void initViews() {
        titleBar = findViewById(R.id.title_bar_setting);
        pushLayout = findViewById(R.id.rel_push);
        pushSwitch = findViewById(R.id.switch_push);
        notificationLayout = findViewById(R.id.rel_notification);
        notificationSwitch = findViewById(R.id.switch_notification);
        recommendLayout = findViewById(R.id.rel_recommend);
        recommendSwitch = findViewById(R.id.switch_recommend);
        feedbackLayout = findViewById(R.id.rel_feedback);
        aboutLayout = findViewById(R.id.rel_about);

        userLayout = findViewById(R.id.linear_user);
        userInfoLayout = findViewById(R.id.rel_user_info);
        logoutLayout = findViewById(R.id.rel_logout);
        deleteAccountLayout = findViewById(R.id.rel_del_account);

        titleBar.setLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }
        });
    }


    public final void setupAccount() {
        // Initial visibility comes from the current login state; later changes arrive through
        // onUserLoggedIn and onUserLoggedOut.
        if (UserManager.getInstance().isLogin()) {
            userLayout.setVisibility(View.VISIBLE);
        } else {
            userLayout.setVisibility(View.GONE);
        }
        userInfoLayout.setOnClickListener(v -> ARouter.getInstance().build("/base/userInfo").navigation());
        logoutLayout.setOnClickListener(v -> {
            // Logout runs only from the positive button; the negative button just closes the
            // dialog.
            new AlertDialog.Builder(this).setTitle("退出登录")
                    .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            UserManager.getInstance().logout();
                        }
                    }).create().show();
        });
    }

    public final void setupPushSwitches() {
        // The switch starts from the stored push state before its listener is attached, so setting
        // it here does not call enablePush or disablePush.
        if (PushManager.getInstance().isPushEnabled()) {
            pushSwitch.setOpened(true);
        } else {
            pushSwitch.setOpened(false);
        }
        pushSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The listener reports the requested state; toggleSwitch commits it visually, and
                // the push setting is then written to match.
                pushSwitch.toggleSwitch(true);
                PushManager.getInstance().enablePush();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                pushSwitch.toggleSwitch(false);
                PushManager.getInstance().disablePush();
            }
        });
        // A row tap flips from the switch's current state: if it shows on, the tap turns both the
        // switch and push off, and the reverse when it shows off.
        pushLayout.setOnClickListener(v -> {
            if (pushSwitch.isOpened()) {
                pushSwitch.toggleSwitch(false);
                PushManager.getInstance().disablePush();
            } else {
                pushSwitch.toggleSwitch(true);
                PushManager.getInstance().enablePush();
            }
        });

        // Same pattern as push: the initial state is set with no listener attached, then the
        // switch listener and the row tap both set the view and the setting.
        if (NotificationSettings.isEnabled()) {
            notificationSwitch.setOpened(true);
        } else {
            notificationSwitch.setOpened(false);
        }
        notificationSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                notificationSwitch.toggleSwitch(true);
                NotificationSettings.enable();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                notificationSwitch.toggleSwitch(false);
                NotificationSettings.disable();
            }
        });
        notificationLayout.setOnClickListener(v -> {
            if (notificationSwitch.isOpened()) {
                notificationSwitch.toggleSwitch(false);
                NotificationSettings.disable();
            } else {
                notificationSwitch.toggleSwitch(true);
                NotificationSettings.enable();
            }
        });
    }

    public final void setupRecommendAndLinks() {
        // Recommendation follows the same two-path pattern as the push and notification switches.
        if (RecommendSettings.getInstance().isEnabled()) {
            recommendSwitch.setOpened(true);
        } else {
            recommendSwitch.setOpened(false);
        }
        recommendSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                recommendSwitch.toggleSwitch(true);
                RecommendSettings.getInstance().enable();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                recommendSwitch.toggleSwitch(false);
                RecommendSettings.getInstance().disable();
            }
        });

        recommendLayout.setOnClickListener(v -> {
            if (recommendSwitch.isOpened()) {
                recommendSwitch.toggleSwitch(false);
                RecommendSettings.getInstance().disable();
            } else {
                recommendSwitch.toggleSwitch(true);
                RecommendSettings.getInstance().enable();
            }
        });
        // Opens the same feedback route as the feedback row on the mine tab.
        feedbackLayout.setOnClickListener(v -> ARouter.getInstance().build("/base/feedback").navigation());
        aboutLayout.setOnClickListener(v -> ARouter.getInstance().build("/weather/about").navigation());
    }

    @Override
    public void onUserLoggedIn(UserBean userBean) {
        // The null check covers a callback that arrives before initViews has assigned the field.
        if (userLayout != null) {
            userLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserLoggedOut() {
        if (userLayout != null) {
            userLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessage(String message) {

    }


}
