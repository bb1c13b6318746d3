/*
 * Shows a ranking of cities by air-quality index. onCreate injects the rank extra, inflates the
 * layout, then binds views before the listeners and recycler that use them, and starts the load.
 * The load requests the ranking for the selected city, fills the best and worst city labels and
 * the list, and scrolls to the requested rank. Tapping the sort area reverses the list in the
 * adapter and flips the arrow icon.
 */
package com.dorromex.weather.module.aqi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lanberia.library_base.base.BaseActivity;
import com.lanberia.library_ui.app.TitleBar;
import com.dorromex.weather.module.aqi.adapter.AqiCityRankAdapter;
import com.dorromex.weather.module.aqi.bean.CityRankBean;

import app.common.base.stat.AnalyticsEvent;
import app.common.base.stat.EventTracker;
import app.common.weather.api.ApiClient;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import lib.base.common.net.response.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * 空气质量城市排行榜
 */
@Route(path = "/weather/cityRank")
public class AqiCityRankActivity extends BaseActivity {
    /**
     * Set in initViews; all view fields are null until then.
     */
    public TitleBar titleBar;

    public TextView bestCityName;
    public TextView bestCityAqi;
    public TextView badCityName;
    public TextView badCityAqi;

    public RecyclerView cityRankList;
    public LinearLayout sortLayout;
    public ImageView sortIcon;
    @Autowired
    public int rank;

    public AqiCityRankAdapter adapter;

    /**
     * Tracks only which arrow icon is shown; it is false until the first tap, and each tap flips
     * it.
     */
    public boolean ascending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything reads rank.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_aqi_city_rank);
        // This order matters: initListeners and initRecycler dereference views found in initViews,
        // and loadCityRank needs the adapter.
        initStatusBar();
        initViews();
        initListeners();
        initRecycler();
        loadCityRank();

        AnalyticsEvent event = new AnalyticsEvent();
        event.setEventId("page_city_rank");
        EventTracker.track(event);
    }

    /**
     * 加载AQI城市排行榜数据
     */
    public final void loadCityRank() {
        // Uses the selected city; when it is null nothing is requested and the views keep their
        // layout defaults.
        City city = CityManager.getInstance().getSelectedCity();
        if (city == null) {
            return;
        }
        Map<String, String> param = city.toParams();
        ApiClient.getInstance().getApiService().getCityRank(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<CityRankBean>>() {
                    @Override
                    public void accept(BaseResponse<CityRankBean> result) throws Throwable {
                        // A null response or null data leaves the screen untouched; labels are
                        // filled before the list.
                        if (result != null && result.data != null) {
                            bindRankBean(result.data);
                            bindCityList(result.data.getAllList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are ignored: no message is shown and the views stay unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    public final void initRecycler() {
        cityRankList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AqiCityRankAdapter();
        cityRankList.setAdapter(adapter);
    }

    public final void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    public final void initViews() {
        titleBar = findViewById(R.id.title_bar_city_rank);
        bestCityName = findViewById(R.id.tv_best_city_name);
        bestCityAqi = findViewById(R.id.tv_best_city_aqi);
        badCityName = findViewById(R.id.tv_bad_city_name);
        badCityAqi = findViewById(R.id.tv_bad_city_aqi);
        cityRankList = findViewById(R.id.recycler_city_rank);
        sortLayout = findViewById(R.id.linear_city_rank_sort);
        sortIcon = findViewById(R.id.img_city_rank_sort);
    }

    public final void bindCityList(List<CityRankBean.CityRankItem> data) {
        if (adapter != null) {
            adapter.setData(data);
            // Converts the 1-based rank to an index. For example, rank 3 gives position 2, which
            // is scrolled to only if the list has at least 3 items. Rank 0 or a null list skips
            // scrolling.
            if (rank != 0 && data != null) {
                int position = rank - 1;
                if (position < data.size()) {
                    cityRankList.scrollToPosition(position);
                }
            }
        }
    }

    public final void bindRankBean(CityRankBean cityRankBean) {
        if (cityRankBean == null) {
            return;
        }
        CityRankBean.CityRankItem bestCity = cityRankBean.getBest();
        CityRankBean.CityRankItem badCity = cityRankBean.getBad();
        if (bestCity != null) {
            // An empty city name keeps the layout's text, but the AQI line is always set, as text
            // plus space plus value; for example, "Good" and 35 become "Good 35".
            if (!TextUtils.isEmpty(bestCity.getCity())) {
                bestCityName.setText(bestCity.getCity());
            }
            bestCityAqi.setText(bestCity.getAqiText() + " " + bestCity.getAqi());
        }
        if (badCity != null) {
            if (!TextUtils.isEmpty(badCity.getCity())) {
                badCityName.setText(badCity.getCity());
            }
            badCityAqi.setText(badCity.getAqiText() + " " + badCity.getAqi());
        }
    }

    public final void initListeners() {
        titleBar.setLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }
        });

        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    // The adapter reverses its current contents in place; no new request is made,
                    // so repeated taps just alternate the order.
                    adapter.reverseList();
                }
                ascending = !ascending;
                if (ascending) {
                    sortIcon.setImageResource(R.mipmap.ic_city_rank_up);
                } else {
                    sortIcon.setImageResource(R.mipmap.ic_city_rank_down);
                }
            }
        });
    }
}
