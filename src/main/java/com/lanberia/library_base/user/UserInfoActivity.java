/*
 * Builds the signed-in user's page. onCreate wires the back button, opens the about page and two
 * web pages through ARouter routes, and asks for confirmation before signing out.
 */
package com.lanberia.library_base.user;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanberia.library_base.R;
import com.lanberia.library_base.base.BaseActivity;
import com.lanberia.library_base.databinding.BaseLibActivityUserInfoBinding;

import app.platform.base.account.UserManager;
import shared.app.weather.module.constellation.ui.BackClickListener;

/**
 * The signed-in user's page: about, the privacy policy and the terms, and signing out after
 * a confirmation.
 */
@Route(path = "/base/userInfo")
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and then bound, so the root's layout_ attributes
        // are not applied.
        BaseLibActivityUserInfoBinding binding = BaseLibActivityUserInfoBinding.bind(
                getLayoutInflater().inflate(R.layout.base_lib_activity_user_info, null));
        setContentView(binding.getRoot());
        binding.titleBar.setLeftButtonClickListener(new BackClickListener(this));
        binding.tvAboutUs.setOnClickListener(v -> ARouter.getInstance().build("/weather/about").navigation());
        // The web page route gets the address to load through its "url" string extra.
        binding.privacyPolicyLayout.setOnClickListener(v -> ARouter.getInstance().build("/base/h5")
                .withString("url", "http://www.app-site.example/weather_agreement.html").navigation());
        binding.termsUseLayout.setOnClickListener(v -> ARouter.getInstance().build("/base/h5")
                .withString("url", "http://www.app-site.example/user.html").navigation());
        // The negative button has no listener, so tapping it only closes the dialog and the user
        // stays signed in.
        binding.tvLogout.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("退出登录")
                .setNegativeButton("放弃", null)
                .setPositiveButton("退出登录", (dialog, which) -> {
                    // logout runs before finish, so the page closes only after the sign-out call.
                    UserManager.getInstance().logout();
                    finish();
                }).show());
    }
}
