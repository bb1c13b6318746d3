/*
 * Drives the calendar tab: it fills a nested RecyclerView with placeholder rows, then fetches
 * calendar data with the current city's params and rebuilds the rows from the response through
 * bindCalendar. The selected date lives in the shared CalendarManager. The date picker and the
 * today button change it and post CalendarChangeEvent, whose subscriber redraws the title and the
 * today button and calls adapter.refreshItem(1). Location, refresh and visibility events re-run
 * requestData. Resume and reshow redraw the title image and the floating image from
 * OperationAdCache.
 */
package com.fennovel.kmwnl.module.calendar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.http.AdBean;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.baselib.weight.nestrecyclerview.ChildRecyclerView;
import com.dorromex.baselib.weight.nestrecyclerview.ParentRecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.ads.core.config.stat.AdStatManager;
import lib.adsdk.core.cache.OperationAdCache;
import app.common.weather.api.ApiClient;
import com.calendar.core.event.CalendarChangeEvent;
import lib.app.weather.module.event.RefreshEvent;
import lib.almanac.app.http.CalendarApi;
import com.calendar.core.model.CompassEvent;
import lib.almanac.app.module.home.CalendarConfig;
import com.calendar.core.data.state.CalendarManager;
import com.calendar.core.data.state.tab.item.CalendarTabItem;
import lib.almanac.app.widget.dialog.CalendarPicker;
import app.core.base.display.DisplayUtils;
import app.common.base.log.Logger;
import lib.base.common.net.response.BaseResponse;
import app.core.common.image.ImageLoader;
import com.app.base.common.EventBus;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import lib.base.weather.city.event.LocationEvent;
import app.platform.weather.service.location.LocationHelper;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarTabFragment extends BaseFragment {

    private ParentRecyclerView calendarRecycler;
    private TextView titleDate;
    private TextView titleNews;
    private LinearLayout titleDateLayout;
    /**
     * Written only by the scroll listener in initRecycler: true when the list reports it is at the
     * bottom, false otherwise.
     */
    private boolean atTop;
    private RelativeLayout rightFloatLayout;
    private ImageView floatCloseImage;
    private ImageView floatImage;
    /**
     * Becomes true when the user closes the floating image. Nothing here sets it back, so
     * updateFloatAd stops showing the image for the rest of this fragment instance.
     */
    private boolean floatClosed;
    private RelativeLayout newsTitleLayout;
    private RelativeLayout calendarTitleLayout;
    private CalendarTabAdapter adapter;
    private TextView titleNewsBack;
    private ImageView newsBackImage;
    private CalendarPicker picker;
    private ImageView titleAdImage;
    private ImageView todayImage;
    /**
     * Lets onResume skip its redraw on the first resume, when initRecycler has only just set the
     * rows.
     */
    private boolean firstResume = true;
    /**
     * Holds every in-flight calendar request. onDestroyView clears it so that no response reaches
     * bindCalendar after the views are gone, and the container can still take new requests
     * afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CalendarTabFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment CalendarTabFragment.
     */
    public static CalendarTabFragment newInstance() {
        CalendarTabFragment fragment = new CalendarTabFragment();
        return fragment;
    }


    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        calendarRecycler = rootView.findViewById(R.id.recycler_calendar);
        titleDate = rootView.findViewById(R.id.tv_title_date);
        titleNews = rootView.findViewById(R.id.tv_title_news);
        titleDateLayout = rootView.findViewById(R.id.linear_title_date);
        rightFloatLayout = rootView.findViewById(R.id.rel_right_float);
        floatCloseImage = rootView.findViewById(R.id.img_float_close);
        floatImage = rootView.findViewById(R.id.img_float);
        titleAdImage = rootView.findViewById(R.id.img_title_ad);
        todayImage = rootView.findViewById(R.id.img_today);
        newsTitleLayout = rootView.findViewById(R.id.rel_news_title);
        calendarTitleLayout = rootView.findViewById(R.id.rel_calendar_title);
        titleNewsBack = rootView.findViewById(R.id.tv_title_news_back);
        newsBackImage = rootView.findViewById(R.id.img_news_back);

        // The news shortcut starts hidden; if it is shown later, its click handler scrolls to the
        // last row.
        titleNews.setVisibility(View.GONE);
        // ParentRecyclerView asks this provider for the inner scrolling list held by the adapter.
        // Until initRecycler has created the adapter, it gets null.
        calendarRecycler.childProvider = new ParentRecyclerView.ChildProvider() {
                  @Override
                  public ChildRecyclerView getChildView() {
                      if (adapter != null) {
                          return adapter.getChildRecyclerView();
                      }
                      return null;
                  }
              };
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // A successful location fix reloads with requestLoc false, so this reload does not start
        // another location request and call back here again in a loop.
        EventBus.getInstance().subscribe(this, LocationEvent.class, new EventBus.Callback<LocationEvent>() {
            @Override
            public void onEvent(LocationEvent locationValidEvent) {
                if (locationValidEvent.isSuccess()) {
                    requestData(false);
                }
            }
        });
        // Going back to today posts CalendarChangeEvent(3), so the subscriber below updates the title
        // and the today button and refreshes item 1.
        todayImage.setOnClickListener(v -> {
            CalendarManager.getInstance().resetToToday();
            updateTitleDate();
            EventBus.getInstance().post(new CalendarChangeEvent(3));
        });
        // The picker exists only after initPicker has run in onActivityCreated; before that, a
        // click does nothing. It opens on the currently selected date, and the chosen date comes
        // back through the listener set in initPicker.
        titleDateLayout.setOnClickListener(v -> {
            if (picker != null) {
                picker.show(getActivity(), CalendarManager.getInstance().getSelectedDate());
            }
        });
        titleNews.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (calendarRecycler != null && adapter != null) {
                            // Jumps to the last row, for example position 4 when bindCalendar
                            // produced five rows. It swaps the header to the news title at once
                            // instead of waiting for the scroll listener.
                            calendarRecycler.scrollToPosition(adapter.getItemCount() - 1);
                            newsTitleLayout.setVisibility(View.VISIBLE);
                            calendarTitleLayout.setVisibility(View.GONE);
                        }
                    }
                }
        );
        newsBackImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (calendarRecycler != null && adapter != null) {
                            // Both back controls return to the first row and restore the calendar
                            // header.
                            calendarRecycler.scrollToPosition(0);
                            newsTitleLayout.setVisibility(View.GONE);
                            calendarTitleLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
        titleNewsBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (calendarRecycler != null && adapter != null) {
                            calendarRecycler.scrollToPosition(0);
                            newsTitleLayout.setVisibility(View.GONE);
                            calendarTitleLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
        // Every CalendarChangeEvent is handled the same way, whatever code it carries, whether it
        // comes from the today button or from the picker.
        EventBus.getInstance().subscribe(this, CalendarChangeEvent.class, new EventBus.Callback<CalendarChangeEvent>() {
            @Override
            public void onEvent(CalendarChangeEvent dateSelectEvent) {
                updateTitleDate();
                updateTodayVisibility();
                if (adapter != null) {
                    adapter.refreshItem(1);
                }
            }
        });
        EventBus.getInstance().subscribe(this, RefreshEvent.class, new EventBus.Callback<RefreshEvent>() {
            @Override
            public void onEvent(RefreshEvent refreshEvent) {
                // A refresh first redraws the rows with their current data, then re-fetches
                // without a new location request.
                if (refreshEvent != null) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    requestData(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_calendar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initRecycler creates the adapter that requestData's callbacks write
        // into, and initPicker must run before a click on the title date can open anything.
        initRecycler();
        initStatusBar();
        updateTitleDate();
        initPicker();
        requestData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every EventBus callback registered for this fragment and cancels pending
        // requests. It then returns the shared selected date to today, so the next view starts
        // from today.
        EventBus.getInstance().unsubscribe(this);
        disposables.clear();
        CalendarManager.getInstance().resetToToday();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab becomes visible again. It reapplies the status bar, redraws both
        // operation images and reloads with a fresh location request.
        if (!hidden) {
            initStatusBar();
            updateTitleAd();
            updateFloatAd();
            requestData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFloatAd();
        updateTitleAd();
        // The first resume comes after onActivityCreated has already set the rows, so only later
        // resumes redraw them.
        if (!firstResume) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            firstResume = false;
        }
    }

    private void initStatusBar() {
        // The status bar placeholder is found in the inflated view, so nothing is applied before
        // the view exists.
        if (getView() != null) {
            ImmersionBar.with(getActivity())
                    .statusBarView(getView().findViewById(R.id.wnl_status_bar_view))
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .statusBarAlpha(0f)
                    .init();
        }
    }

    private void updateTitleDate() {
        String dateDesc = CalendarManager.getInstance().getTitleDate();
        // A null title leaves the previous text in place.
        if (dateDesc != null) {
            titleDate.setText(dateDesc);
        }
    }

    /**
     * With requestLoc true it also asks LocationHelper for a fix, whose success event calls back
     * here with false. When there is no current city, the request goes out with an empty parameter
     * map.
     */
    private void requestData(boolean requestLoc) {
        City saveCity = CityManager.getInstance().getCurrentCity();
        if (requestLoc) {
            LocationHelper.getInstance().requestLocation(this, false);
        }
        Map<String, String> paramMap;
        if (saveCity != null) {
            paramMap = saveCity.toParams();
        } else {
            paramMap = new HashMap<>();
        }
        CalendarApi api = ApiClient.getInstance().create(CalendarApi.class);
        // When CalendarConfig's mode is 2, the weather endpoint is used and its fifteen-day list
        // is also stored in CalendarConfig; any other mode uses the plain endpoint. Both run on
        // the io scheduler and deliver on the main thread, where bindCalendar touches views.
        if (CalendarConfig.getInstance().getMode() == 2) {
            disposables.add(api
                    .fetchCalendarWeather(paramMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<CalendarTabBean>>() {
                        @Override
                        public void accept(BaseResponse<CalendarTabBean> result) throws Throwable {
                            // When data is null, the rows stay as they are, because bindCalendar
                            // returns on null.
                            if (result != null) {
                                CalendarTabBean bean = result.data;
                                bindCalendar(bean);
                                if (bean != null) {
                                    CalendarConfig.getInstance().setWeatherFifteen(bean.getWeatherFifteen());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // Failures are only logged, and the rows keep what they showed before.
                            Logger.d("FetchCalendar", "Error:" + throwable.getMessage());
                        }
                    }));
        } else {
            disposables.add(api
                    .fetchCalendar(paramMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<CalendarTabBean>>() {
                        @Override
                        public void accept(BaseResponse<CalendarTabBean> result) throws Throwable {
                            if (result != null) {
                                CalendarTabBean bean = result.data;
                                bindCalendar(bean);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            Logger.d("FetchCalendar", "Error:" + throwable.getMessage());
                        }
                    }));
        }
        // The operation cache is refreshed on every call, whichever endpoint was chosen and before
        // any response arrives.
        OperationAdCache.refresh();
    }

    private void initRecycler() {
        adapter = new CalendarTabAdapter(getChildFragmentManager());
        // Turning off change animations stops the default cross-fade when refreshItem or
        // notifyDataSetChanged redraws a row.
        if (calendarRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) calendarRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        calendarRecycler.init(getActivity());
        calendarRecycler.setAdapter(adapter);
        // After each scroll-state change, the header follows the list position: the news title at
        // the bottom, the calendar title anywhere else.
        calendarRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (calendarRecycler.isListAtBottom()) {
                    newsTitleLayout.setVisibility(View.VISIBLE);
                    calendarTitleLayout.setVisibility(View.GONE);
                    atTop = true;
                } else {
                    newsTitleLayout.setVisibility(View.GONE);
                    calendarTitleLayout.setVisibility(View.VISIBLE);
                    atTop = false;
                }
            }
        });
        // Three placeholder rows of types 1000, 1001 and 1004 give the page content before any
        // response. bindCalendar later rebuilds the list with these same three types first.
        List<CalendarTabItem> list = new ArrayList<>();
        CalendarTabItem dateItem = new CalendarTabItem();
        dateItem.setType(1000);
        list.add(dateItem);
        CalendarTabItem newsItem = new CalendarTabItem();
        newsItem.setType(1001);
        list.add(newsItem);

        CalendarTabItem listItem = new CalendarTabItem();
        listItem.setType(1004);
        list.add(listItem);
        adapter.setData(list);
    }

    private void initPicker() {
        picker = new CalendarPicker();
        picker.setOnDateSelectedListener(new CalendarPicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(CompassEvent compassEvent) {
                CalendarManager.getInstance().setSelectedDate(compassEvent);
                EventBus.getInstance().post(new CalendarChangeEvent(2));
            }
        });
    }

    /**
     * Replaces the whole row list. Types 1000, 1001 and 1004 always come first, in that order.
     * Type 1002 is added only for a non-empty constellation list, and 1003 only for a non-empty
     * fifteen-day weather list. For example, a response with constellations and an empty weather
     * list gives four rows: 1000, 1001, 1004, 1002. A null bean keeps the current rows.
     */
    private void bindCalendar(CalendarTabBean calendarTabBean) {
        if (calendarTabBean == null) {
            return;
        }

        List<CalendarTabItem> list = new ArrayList<>();

        CalendarTabItem dateItem = new CalendarTabItem();
        dateItem.setType(1000);
        // The type 1000 row receives the weather list even when that list is null or empty.
        dateItem.setWeatherList(calendarTabBean.getWeatherFifteen());
        list.add(dateItem);

        CalendarTabItem newsItem = new CalendarTabItem();
        newsItem.setType(1001);

        list.add(newsItem);

        CalendarTabItem listItem = new CalendarTabItem();
        listItem.setType(1004);
        list.add(listItem);

        List<CalendarTabBean.Constellation> constellationList = calendarTabBean.getConstellationList();
        if (!CollectionUtils.isEmpty(constellationList)) {
            CalendarTabItem item = new CalendarTabItem();
            item.setType(1002);
            item.setConstellationList(constellationList);
            list.add(item);
        }

        List<CalendarTabBean.CalendarWeatherFifteen> weatherFifteenList = calendarTabBean.getWeatherFifteen();
        if (!CollectionUtils.isEmpty(weatherFifteenList)) {
            CalendarTabItem item = new CalendarTabItem();
            item.setType(1003);
            item.setWeatherList(weatherFifteenList);
            list.add(item);
        }
        adapter.setData(list);
    }

    private void updateFloatAd() {
        // Once the user has closed it, this method neither reloads nor shows the floating image
        // again.
        if (floatClosed) {
            return;
        }
        // When the cache returns no source, the floating layout keeps its current visibility and
        // size.
        AdBean.AdSource source = OperationAdCache.getInstance().getAdSource("");
        if (source != null) {
            List<AdBean.OperationData> operationDataList = source.getOperationData();
            // Only the first operation entry is shown. A null or empty list hides the floating
            // layout.
            if (operationDataList != null && operationDataList.size() > 0) {
                rightFloatLayout.setVisibility(View.VISIBLE);
                floatCloseImage.setVisibility(View.VISIBLE);
                AdBean.OperationData operationData = operationDataList.get(0);
                if (!TextUtils.isEmpty(operationData.getImgUrl())) {
                    Logger.d("RightFloat", "url" + operationData.getImgUrl());
                }
                // The image is loaded even when its URL is empty; the log line above is written
                // only for a non-empty URL.
                ImageLoader.load(floatImage, operationData.getImgUrl());
                floatImage.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The click reports the entry captured at bind time. A later call
                                // replaces this listener with one for the then-first entry.
                                AdStatManager.getInstance().reportClick(operationData);
                            }
                        }
                );
                floatCloseImage.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rightFloatLayout.setVisibility(View.GONE);
                                floatClosed = true;
                            }
                        }
                );
            } else {
                rightFloatLayout.setVisibility(View.GONE);
            }

            // The source's width and height are converted with dp2px and applied only when both
            // are non-zero. This runs whether or not there was an entry to show.
            int width = source.getWidth();
            int height = source.getHeight();
            if (width != 0 && height != 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatImage.getLayoutParams();
                params.width = DisplayUtils.dp2px(getActivity(), width);
                params.height = DisplayUtils.dp2px(getActivity(), height);
            }
        }
    }

    private void updateTitleAd() {
        // Follows the same pattern as the floating image: first entry only, and hidden when the
        // list for this key is null or empty.
        List<AdBean.OperationData> operationDataList = OperationAdCache.getInstance().getOperations("1001operationCR");
        if (operationDataList != null && operationDataList.size() > 0) {
            titleAdImage.setVisibility(View.VISIBLE);
            AdBean.OperationData operationData = operationDataList.get(0);
            if (!TextUtils.isEmpty(operationData.getImgUrl())) {
                Logger.d("RightFloat", "url" + operationData.getImgUrl());
            }
            ImageLoader.load(titleAdImage, operationData.getImgUrl());
            titleAdImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdStatManager.getInstance().reportClick(operationData);
                        }
                    }
            );
        } else {
            titleAdImage.setVisibility(View.GONE);
        }

    }

    private void updateTodayVisibility() {
        boolean isToday = CalendarManager.getInstance().isToday();
        // The today button is visible only while the selected date is not today.
        todayImage.setVisibility(isToday ? View.GONE : View.VISIBLE);
    }
}
