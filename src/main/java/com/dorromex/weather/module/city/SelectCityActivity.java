/*
 * Shows the city-picking screen and reacts to a presenter through the SelectCityView callbacks.
 * onCreate finds the views, styles the status bar, wires listeners and then asks the presenter for
 * city data while a loading dialog is up. The presenter answers with showCityTabs, which builds a
 * two-page pager, or with showError, whose refresh button repeats the load. Typing a keyword swaps
 * the tab area for a result list filled by showSearchResult. Tapping a result adds that city
 * through CityManager, unless it is already there, and routes to the home page.
 */
package com.dorromex.weather.module.city;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.app.weather.view.indicator.CityTabNavigatorAdapter;
import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.baselib.base.mvp.BaseMVPActivity;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.city.adapter.SearchCityAdapter;
import com.dorromex.weather.module.city.adapter.SelectCityTabAdapter;
import com.dorromex.weather.module.city.bean.AreaInfo;

import app.common.weather.module.city.manager.CityManager;
import f.w.c.g.b.g.SelectCityPresenter;
import f.w.c.g.b.h.SelectCityView;
import f.w.c.j.a.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/weather/selectCity")
public class SelectCityActivity extends BaseMVPActivity<SelectCityPresenter> implements SelectCityView {
    public MagicIndicator tabIndicator;
    public ViewPager viewPager;
    public TextView cancelView;
    public RelativeLayout containerLayout;
    public LinearLayout selectLayout;
    public LinearLayout errorLayout;
    public RecyclerView cityRecycler;
    public EditText searchEdit;
    public Button refreshButton;
    public ImageView clearButton;
    public RelativeLayout searchContainer;
    public TextView noResultView;
    public LoadingDialog loadingDialog;

    public SelectCityTabAdapter tabAdapter;
    public SearchCityAdapter searchAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there looks inside
        // it.
        setContentView(R.layout.activity_select_city);

        // Order matters: bindListeners sets listeners on fields that initViews fills, and
        // loadCityData comes last so the loading dialog opens over a screen that is already set
        // up.
        initViews();
        initStatusBar();
        bindListeners();
        loadCityData();
    }

    @Override
    public SelectCityPresenter createPresenter() {
        return new SelectCityPresenter();
    }

    public final void initViews(){
        tabIndicator = (MagicIndicator) findViewById(R.id.tab_layout_select_city);
        viewPager = (ViewPager) findViewById(R.id.view_pager_select_city);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        containerLayout = (RelativeLayout) findViewById(R.id.rel_city_container);
        selectLayout = (LinearLayout) findViewById(R.id.linear_select_city);
        errorLayout = (LinearLayout) findViewById(R.id.linear_error);
        cityRecycler = (RecyclerView) findViewById(R.id.recycler_city_search_result);
        searchEdit = (EditText) findViewById(R.id.et_search_city);
        refreshButton = (Button) findViewById(R.id.bt_refresh);
        clearButton = (ImageView) findViewById(R.id.img_del);
        searchContainer = (RelativeLayout) findViewById(R.id.rel_search_container);
        noResultView = (TextView) findViewById(R.id.tv_no_result);

        // Runs after the lookups above because it uses cityRecycler.
        initSearchList();
    }

    public final void initStatusBar(){
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    public final void bindListeners(){
        cancelView.setOnClickListener(v -> finish());

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying repeats the full load, so the loading dialog opens again until
                // showCityTabs or showError answers.
                loadCityData();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires afterTextChanged with an empty keyword, which hides the
                // results and brings the tabs back.
                searchEdit.setText("");
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes whitespace-only input count as empty, so "  " restores the tab
                // view instead of starting a search.
                String keyword = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // A new search is sent on each text change while the keyword is non-empty, and
                    // the result area covers the tab container.
                    searchContainer.setVisibility(View.VISIBLE);
                    containerLayout.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                    if (presenter != null) {
                        ((SelectCityPresenter) presenter).searchCity(keyword);
                    }
                } else {
                    clearButton.setVisibility(View.GONE);
                    searchContainer.setVisibility(View.GONE);
                    containerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void initSearchList() {
        cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchCityAdapter();
        searchAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<AreaInfo>() {
            @Override
            public void onItemClick(AreaInfo info, int position) {
                // Checking contains first stops a duplicate entry; the toast tells the user the
                // city is already in the list, and the screen stays open.
                if (CityManager.getInstance().contains(info)) {
                    ToastUtils.showShort("该城市已在列表中～");
                } else {
                    CityManager.getInstance().addCity(info);
                    // Only a newly added city leads to the home page route.
                    ARouter.getInstance().build("/weather/homepage").navigation();
                }
            }
        });
        cityRecycler.setAdapter(searchAdapter);
    }

    public final void loadCityData(){
        // The dialog is opened before the request and is closed only by showCityTabs or showError.
        showLoading();
        if (presenter != null) {
            ((SelectCityPresenter) presenter).requestCityData();
        }
    }

    public final void showLoading() {
        // The dialog is created once and reused, and the isShowing check stops a second show when
        // refresh is tapped while a load is running.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public final void dismissLoading() {
        // Does nothing if no load has ever opened the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showCityTabs(List<AreaInfo> hotCities, List<AreaInfo> levelCities) {
        // Success hides the error layout, which covers the case where this follows an earlier
        // showError.
        dismissLoading();
        selectLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        // Page 0 is the hot-city list and page 1 the level-by-level list; the titles below must
        // stay in the same order.
        fragments.add(HotCityFragment.newInstance(hotCities));
        fragments.add(LevelCityFragment.newInstance(levelCities));

        // Each call builds a new pager adapter and navigator, so a successful retry replaces the
        // tabs rather than adding to them.
        tabAdapter = new SelectCityTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("热门城市");
        tabTitles.add("逐级选择");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // This local is the indicator's title adapter, not the pager adapter field.
        CityTabNavigatorAdapter tabAdapter = new CityTabNavigatorAdapter(tabTitles);
        tabAdapter.setOnTabClickListener(new CityTabNavigatorAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                viewPager.setCurrentItem(position);
            }
        });
        commonNavigator.setAdapter(tabAdapter);
        tabIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step when the user swipes the pager, while onTabClick
        // covers the opposite direction.
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    @Override
    public void showError() {
        dismissLoading();
        selectLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchResult(String keyword, List<AreaInfo> result) {
        // A null or empty result shows the no-result text in place of the list; the adapter still
        // receives the result in both cases.
        if (CollectionUtils.isEmpty(result)) {
            noResultView.setVisibility(View.VISIBLE);
            cityRecycler.setVisibility(View.GONE);
        } else {
            noResultView.setVisibility(View.GONE);
            cityRecycler.setVisibility(View.VISIBLE);
        }

        if (searchAdapter != null) {
            searchAdapter.setData(result);
        }
    }
}
