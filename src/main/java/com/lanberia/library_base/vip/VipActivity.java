/*
 * Shows the user's VIP state from UserManager and lets them start a VIP order. The order request
 * runs through ApiClient's service with enqueue. On success the page refreshes the user and
 * redraws the state line; on failure or error it shows a toast and leaves the state line as it
 * was.
 */
package com.lanberia.library_base.vip;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.lanberia.library_base.R;
import com.lanberia.library_base.base.BaseActivity;
import com.lanberia.library_ui.app.TitleBar;

import app.common.weather.api.ApiClient;
import app.platform.base.account.UserManager;
import base.network.RankingCallback;
import retrofit2.Call;
import retrofit2.Response;
import shared.app.weather.module.constellation.ui.BackClickListener;

/**
 * The VIP page: the user's VIP state, and opening VIP by an order that the server pays or
 * refuses.
 */
@Route(path = "/base/vip")
public class VipActivity extends BaseActivity {

    /**
     * stateText is set in onCreate, so showState can only run after that.
     */
    public TextView stateText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ((TitleBar) findViewById(R.id.title_bar_vip)).setLeftButtonClickListener(new BackClickListener(this));
        stateText = findViewById(R.id.tv_vip_state);
        findViewById(R.id.bt_vip_open).setOnClickListener(v -> order());
        showState();
    }

    public void showState() {
        UserManager user = UserManager.getInstance();
        // A VIP user sees "会员到期：" followed by the user's VIP time; anyone else sees 未开通会员.
        stateText.setText(user.isVip() ? "会员到期：" + user.getUser().getVipTime() : "未开通会员");
    }

    public void order() {
        // enqueue sends the request without waiting for it, and the result arrives later in one of
        // the three callbacks below.
        ApiClient.getInstance().getApiService().createVipOrder().enqueue(new RankingCallback() {
            @Override
            public void onSuccess(Object data, int code, String message) {
                // refresh is called before showState, so the redraw reads whatever UserManager
                // holds once refresh returns.
                UserManager.getInstance().refresh();
                showState();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A failed call and an error response show the same toast, so the user cannot tell
                // a network failure from a refused order.
                ToastUtils.showShort("支付未完成，未开通会员");
            }

            @Override
            public void onError(Response response) {
                ToastUtils.showShort("支付未完成，未开通会员");
            }
        });
    }
}
