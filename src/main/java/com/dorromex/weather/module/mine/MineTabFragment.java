/*
 * Builds the mine tab: an account header that switches between logged-out and logged-in layouts, a
 * four-column grid of operation entries read from OperationAdCache, and rows that route to other
 * screens through ARouter. initViews looks up every view field and setListeners wires the clicks.
 * onActivityCreated then styles the status bar, builds the grid and draws the account state, and
 * all three steps depend on those fields. The fragment registers with UserManager for login and
 * profile changes in onCreateView and unregisters in onDestroyView, and each of those callbacks
 * redraws the header through refreshLoginState.
 */
package com.dorromex.weather.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.http.AdBean;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.baselib.uc.bean.UserBean;
import com.dorromex.weather.module.mine.adapter.MineTabToolsAdapter;

import com.app.base.common.EventBus;
import com.blankj.utilcode.util.CollectionUtils;
import com.calendar.core.model.CompassEvent;

import lib.adsdk.core.cache.OperationAdCache;
import app.almanac.core.support.data.constellation.ConstellationHelper;
import app.core.common.image.ImageLoader;
import app.platform.base.account.UserManager;
import app.platform.base.account.listener.UserStateListener;
import app.platform.base.account.listener.UserChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：我的
 */

public class MineTabFragment extends BaseFragment implements UserStateListener, UserChangeListener {
    /**
     * View references are filled in by initViews and stay null until it has run.
     */
    public RelativeLayout logoutLayout;
    public RelativeLayout vipLogoutLayout;
    public Button vipLogoutButton;
    public ImageView vipLogoutIcon;
    public RelativeLayout loginLayout;
    public Button vipLoginButton;
    public TextView vipTimeText;
    public ImageView loginAvatar;
    public ImageView vipLoginIcon;
    public ImageView settingIcon;
    public ImageView logoutAvatar;
    public TextView loginText;
    public TextView userNameText;
    public RelativeLayout vipLoginLayout;
    public RelativeLayout feedbackLayout;
    public RelativeLayout compassLayout;
    public RelativeLayout cityRankLayout;
    public RelativeLayout constellationLayout;
    public RecyclerView toolsRecycler;
    public LinearLayout operationLayout;
    /**
     * Created in setupToolsList; loadOperations does nothing while this is null.
     */
    public MineTabToolsAdapter toolsAdapter;

    /**
     * 初始化Fragment fragment示例
     */
    public static MineTabFragment newInstance() {
        // The arguments are an empty Bundle, and nothing in this class reads them back.
        Bundle args = new Bundle();
        MineTabFragment fragment = new MineTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void setStatusBarTransparent() {
        // Skipped before the view exists, because the status-bar spacer is looked up inside the
        // fragment's own view.
        if (getView() != null) {
            ImmersionBar.with(getActivity())
                    .statusBarView(getView().findViewById(R.id.weather_status_bar_view))
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .statusBarAlpha(0.0F)
                    .init();
        }
    }

    /**
     * Static entry point used by every logged-out click target; all of them end in the same
     * UserManager login call.
     */
    public static void onLoginClick(MineTabFragment fragment) {
        fragment.login();
    }

    public final void login() {
        UserManager.getInstance().login();
    }

    public final void setupToolsList() {
        // Four entries per grid row.
        toolsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        toolsAdapter = new MineTabToolsAdapter();
        toolsRecycler.setAdapter(toolsAdapter);
        // Must run after the adapter is assigned, because loadOperations returns early when the
        // adapter is null.
        loadOperations();
    }

    public final void loadOperations() {
        if (toolsAdapter != null) {
            // The list is built fresh and always handed to the adapter, so an empty cache both
            // hides the section and clears any entries shown earlier.
            List<MineTabToolsAdapter.ToolItem> items = new ArrayList<>();
            List<AdBean.OperationData> list = OperationAdCache.getInstance().getOperations("1001operationAS");
            // A null or empty result from the cache counts as no operations and hides the whole
            // operation section.
            if (!CollectionUtils.isEmpty(list)) {
                operationLayout.setVisibility(View.VISIBLE);
                for (AdBean.OperationData data : list) {
                    MineTabToolsAdapter.ToolItem item = new MineTabToolsAdapter.ToolItem();
                    item.setOperationData(data);
                    items.add(item);
                }
            } else {
                operationLayout.setVisibility(View.GONE);
            }
            toolsAdapter.setData(items);
        }
    }

    public final void refreshLoginState() {
        // loginLayout is assigned in initViews, so a callback that arrives before the views exist
        // returns here instead of touching null fields.
        if (loginLayout == null) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            logoutLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            UserBean userInfo = UserManager.getInstance().getUser();
            // If the user object is missing, the layouts still switch but the name, avatar and VIP
            // texts keep whatever they last showed.
            if (userInfo != null) {
                userNameText.setText(userInfo.getName());
                ImageLoader.loadAvatar(loginAvatar, userInfo.getAvatar());
                // VIP users see the expiry line and a renew label on the button; other users have
                // the line hidden and an open-now label instead.
                if (UserManager.getInstance().isVip()) {
                    vipTimeText.setText("到期时间:" + userInfo.getVipTime());
                    vipTimeText.setVisibility(View.VISIBLE);
                    vipLoginButton.setText("续费");
                } else {
                    vipTimeText.setVisibility(View.GONE);
                    vipLoginButton.setText("立即开通");
                }
            }
        } else {
            logoutLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_mine;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        logoutLayout = rootView.findViewById(R.id.rel_logout);
        logoutAvatar = rootView.findViewById(R.id.img_avatar_logout);
        vipLogoutLayout = rootView.findViewById(R.id.rel_vip_logout);
        vipLogoutButton = rootView.findViewById(R.id.bt_vip_logout);
        vipLogoutIcon = rootView.findViewById(R.id.img_vip_logout);
        loginText = rootView.findViewById(R.id.tv_login);
        toolsRecycler = rootView.findViewById(R.id.recycler_tools);
        loginLayout = rootView.findViewById(R.id.rel_login);
        vipLoginButton = rootView.findViewById(R.id.bt_vip_login);
        userNameText = rootView.findViewById(R.id.tv_user_name);
        vipLoginLayout = rootView.findViewById(R.id.rel_vip_login);
        loginAvatar = rootView.findViewById(R.id.img_avatar_login);
        vipTimeText = rootView.findViewById(R.id.tv_vip_time);
        vipLoginIcon = rootView.findViewById(R.id.img_vip_login);
        settingIcon = rootView.findViewById(R.id.img_setting);
        feedbackLayout = rootView.findViewById(R.id.rel_feedback);
        cityRankLayout = rootView.findViewById(R.id.rel_city_rank);
        compassLayout = rootView.findViewById(R.id.rel_compass);
        constellationLayout = rootView.findViewById(R.id.rel_constellation);
        operationLayout = rootView.findViewById(R.id.linear_mine_operation);
        ImageLoader.loadResource(vipLogoutIcon, R.mipmap.base_lib_vip_bg);
        ImageLoader.loadResource(vipLoginIcon, R.mipmap.base_lib_vip_bg);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // All four logged-out targets start the same login flow.
        logoutAvatar.setOnClickListener(v -> onLoginClick(MineTabFragment.this));
        loginText.setOnClickListener(v -> onLoginClick(MineTabFragment.this));
        vipLogoutLayout.setOnClickListener(view -> onLoginClick(MineTabFragment.this));
        vipLogoutButton.setOnClickListener(view -> onLoginClick(MineTabFragment.this));
        // Both VIP targets in the logged-in header open the VIP route rather than the login flow.
        vipLoginLayout.setOnClickListener((view -> ARouter.getInstance().build("/base/vip").navigation()));
        vipLoginButton.setOnClickListener((view -> ARouter.getInstance().build("/base/vip").navigation()));
        loginAvatar.setOnClickListener(view -> UserManager.getInstance().toUserInfo());
        userNameText.setOnClickListener(view -> UserManager.getInstance().toUserInfo());
        settingIcon.setOnClickListener(((View view) -> ARouter.getInstance().build("/weather/setting").navigation()));
        feedbackLayout.setOnClickListener(view -> ARouter.getInstance().build("/base/feedback").navigation());
        // Every tap posts a new CompassEvent before navigating, so repeated taps post repeated
        // events.
        compassLayout.setOnClickListener(view -> {
            CompassEvent event = new CompassEvent();
            EventBus.getInstance().post(event);
            ARouter.getInstance().build("/wnl/almanacCompass").navigation();
        });
        cityRankLayout.setOnClickListener(view -> ARouter.getInstance().build("/weather/cityRank").navigation());
        constellationLayout.setOnClickListener(view -> {
            // The current constellation tag is read at tap time and passed to the route as the tag
            // extra.
            String tag = ConstellationHelper.getInstance().getCurrentTag();
            ARouter.getInstance().build("/wnl/constellation").withString("tag", tag).navigation();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: all three steps use views found in initViews, and the grid adapter must
        // exist before operations are loaded into it.
        setStatusBarTransparent();
        setupToolsList();
        refreshLoginState();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and removed in onDestroyView, which ties the listener lifetime to the
        // view lifetime; if the view is created again, registration repeats with it.
        UserManager.getInstance().addUserStateListener(this);
        UserManager.getInstance().addUserChangeListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UserManager.getInstance().removeUserStateListener(this);
        UserManager.getInstance().removeUserChangeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplied each time the tab becomes visible again, so the status bar returns to this
        // tab's transparent style after being hidden.
        if (!hidden) {
            setStatusBarTransparent();
        }
    }

    @Override
    public void onUserLoggedIn(UserBean userBean) {
        // Login, logout and profile changes all redraw the account header the same way.
        refreshLoginState();
    }

    @Override
    public void onUserLoggedOut() {
        refreshLoginState();
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onUserInfoChanged(UserBean userBean) {
        refreshLoginState();
    }


}
