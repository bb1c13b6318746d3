/*
 * Shows fortunes for one sign. The ARouter-injected tag, or "capricorn" when it is empty, is sent
 * to CalendarApi, and each fortune entry in the response becomes a ViewPager page with a tab
 * titled by its label. The header icon and name come from ConstellationHelper for shownTag, and
 * the text below lists the selected page's summary lines. Tapping the name opens
 * ConstellationPicker, which stores the chosen sign in tag and reloads. A failed or empty load
 * leaves the pages and header on the previous sign.
 */
package com.fennovel.kmwnl.module.calendar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.lanberia.library_base.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.almanac.core.support.data.constellation.ConstellationHelper;
import app.calendar.main.module.home.constellation.ConstellationInfo;
import app.common.base.log.Logger;
import app.common.base.stat.AnalyticsEvent;
import app.common.base.stat.EventTracker;
import app.common.weather.api.ApiClient;
import com.blankj.utilcode.util.CollectionUtils;
import com.calendar.core.data.state.picker.ConstellationPicker;
import lib.almanac.app.http.CalendarApi;
import lib.base.common.net.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/wnl/constellation")
public class ConstellationActivity extends BaseActivity {

    private ImageView backImage;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView iconImage;
    private TextView nameText;
    private TextView descText;

    /**
     * Filled from the "tag" intent extra by ARouter.inject; it holds the sign to load next.
     */
    @Autowired
    String tag;

    /**
     * The sign whose fortunes are on screen. It is set only from a response with a non-empty
     * fortunes list.
     */
    private String shownTag;
    /**
     * The single pending fortunes request. A new load disposes it first, and onDestroy disposes it
     * too.
     */
    private Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before loadFortunes reads tag, so the first request already uses the
        // extra.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constellation);
        initViews();
        initStatusBar();
        initListeners();
        loadFortunes();
        // A page-view event is recorded each time the activity is created.
        AnalyticsEvent e = new AnalyticsEvent();
        e.setEventName("page_constellation");
        EventTracker.onEvent(e);
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0f)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late response from reaching the views after the activity is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void loadFortunes() {
        if (TextUtils.isEmpty(tag)) {
            tag = "capricorn";
        }
        // The sign is copied now because the picker can change tag before the response arrives;
        // shownTag records this copy.
        final String requested = tag;
        // Disposing the previous request means a slower, earlier response cannot replace the pages
        // built for a newer choice.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = ApiClient.getInstance().create(CalendarApi.class).fetchConstellation(tag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<ConstellationBean>>() {
                            @Override
                            public void accept(BaseResponse<ConstellationBean> result) throws Throwable {
                                if (result != null) {
                                    ConstellationBean bean = result.data;
                                    if (bean != null) {
                                        if (!CollectionUtils.isEmpty(bean.getFortunesList())) {
                                            shownTag = requested;
                                        }
                                        // showFortunes ignores an empty list, so the old pages
                                        // stay when the new sign has none.
                                        showFortunes(bean.getFortunesList());
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // Errors are only logged, and the current pages remain.
                                Logger.d("FetchConstellation", "Error: " + throwable.getMessage());
                            }
                        }
                );
    }

    private void initViews() {
        backImage = findViewById(R.id.img_back);
        tabLayout = findViewById(R.id.tb_layout_constellation);
        viewPager = findViewById(R.id.view_pager_constellation);
        iconImage = findViewById(R.id.img_icon);
        nameText = findViewById(R.id.tv_name);
        descText = findViewById(R.id.tv_desc);
    }

    private void showSummary(List<ConstellationBean.Fortunes> fortunes, int pos) {
        // The icon is set only for a positive resource id and the name only when it is non-empty;
        // otherwise the previous ones stay.
        ConstellationInfo info = ConstellationHelper.getInstance().getInfo(shownTag);
        if (info != null) {
            if (info.getIconRes() > 0) {
                iconImage.setImageResource(info.getIconRes());
            }
            if (!TextUtils.isEmpty(info.getName())) {
                nameText.setText(info.getName());
            }
        }
        if (!CollectionUtils.isEmpty(fortunes)) {
            int size = fortunes.size();
            // pos is a page index from the same list the pages were built from, so it lies within
            // range.
            List<ConstellationBean.Summary> summaryList = fortunes.get(pos).getSummaryList();
            if (!CollectionUtils.isEmpty(summaryList)) {
                StringBuilder sb = new StringBuilder();
                for (ConstellationBean.Summary s : summaryList) {
                    // Entries with a missing label or description are skipped. Two valid entries
                    // with labels A and B give "A：x\nB：y\n", each line ending in a newline.
                    if (s != null && !TextUtils.isEmpty(s.getLabel()) && !TextUtils.isEmpty(s.getDesc())) {
                        sb.append(s.getLabel());
                        sb.append("：");
                        sb.append(s.getDesc());
                        sb.append("\n");
                    }
                }
                descText.setText(sb.toString());
            } else {
                // An empty summary list clears the text instead of leaving the previous page's
                // summary.
                descText.setText("");
            }
        }
    }

    private void showFortunes(List<ConstellationBean.Fortunes> fortunes) {
        if (!CollectionUtils.isEmpty(fortunes)) {
            List<String> titles = new ArrayList<>();
            List<Fragment> list = new ArrayList<>();
            for (ConstellationBean.Fortunes f : fortunes) {
                list.add(ConstellationPageFragment.newInstance(f));
                // A null label becomes an empty title, so the titles stay aligned with the pages.
                if (f.getLabel() != null) {
                    titles.add(f.getLabel());
                } else {
                    titles.add("");
                }
            }
            // Each load puts in a new adapter and a page listener for its own fortunes list.
            viewPager.setAdapter(new ConstellationAdapter(getSupportFragmentManager(), list, titles));
            // Removing the old listeners stops a listener tied to the previous list from calling
            // showSummary with stale fortunes.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(
                    new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            showSummary(fortunes, i);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    }
            );
            // The tabs are rebuilt from the adapter's page titles.
            tabLayout.setupWithViewPager(viewPager);
            // The summary for page 0 is drawn here; the listener handles later page changes.
            showSummary(fortunes, 0);
        }
    }

    private void initListeners() {
        backImage.setOnClickListener(v -> finish());
        nameText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ConstellationPicker picker = new ConstellationPicker();
                        picker.show(ConstellationActivity.this, new ConstellationPicker.Callback() {
                            @Override
                            public void onSelected(String s) {
                                // The new sign is kept in tag for loading; showSummary uses the sign
                                // whose fortunes are shown.
                                tag = s;
                                loadFortunes();
                            }
                        });
                    }
                }
        );
    }

    /**
     * A pager adapter over prebuilt page fragments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
     * only the current page is resumed, and the other pages stay at most started.
     */
    public static class ConstellationAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public ConstellationAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragments != null ? fragments.get(i) : null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int i) {
            // An index past the end of the titles gives an empty title.
            if (titles != null && titles.size() > i) {
                return titles.get(i);
            }
            return "";
        }
    }
}
