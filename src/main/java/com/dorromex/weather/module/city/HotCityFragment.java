/*
 * Shows a list of AreaInfo rows in a three-column grid, where title rows span a whole row and
 * areas take one cell each. The list travels in the fragment arguments, set by withCities and read
 * back in bindViews. A tap on an area goes through onAreaClick, which either warns that the city
 * is already saved or adds it to CityManager and routes to the home page; subclasses override
 * onAreaClick and reuse the grid.
 */
package com.dorromex.weather.module.city;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dongchu.zfweather.R;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.weather.module.city.adapter.CityAdapter;
import com.dorromex.weather.module.city.bean.AreaInfo;

import java.util.ArrayList;
import java.util.List;

import app.common.weather.module.city.manager.CityManager;

/**
 * The hot cities tab of the add-city screen: city cells three to a row under their titles. A
 * tap adds the city, unless it is in the list already, and returns to the home screen.
 */
public class HotCityFragment extends BaseFragment {

    /**
     * Arguments key under which withCities stores the list and bindViews reads it back.
     */
    public static final String ARG_CITY = "arg_city";

    /**
     * Public so a subclass can reach the adapter's items and listeners once bindViews has run;
     * null before that.
     */
    public CityAdapter cityAdapter;

    public static HotCityFragment newInstance(List<AreaInfo> cities) {
        return withCities(new HotCityFragment(), cities);
    }

    /**
     * Generic so a subclass's own newInstance gets the same arguments. The list is copied into an
     * ArrayList, which is Serializable as putSerializable requires, and a null list becomes an
     * empty one, so bindViews always hands setData a list.
     */
    public static <F extends Fragment> F withCities(F fragment, List<AreaInfo> cities) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CITY, cities == null ? new ArrayList<>() : new ArrayList<>(cities));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViews(View view) {
        RecyclerView recycler = view.findViewById(R.id.recycler_city);
        // Three columns; the span of 3 returned below must match this count for a title to fill
        // exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Titles take the whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the field when the grid lays out, so the adapter created below
                // is already set by then.
                AreaInfo info = cityAdapter.getItem(position);
                // A title row (any type other than TYPE_AREA) gets all 3 spans and sits alone on
                // its row; an area or a null item gets 1, so three areas share a row.
                return info != null && info.getType() != AreaInfo.TYPE_AREA ? 3 : 1;
            }
        });
        recycler.setLayoutManager(layoutManager);
        cityAdapter = new CityAdapter();
        cityAdapter.setOnItemClickListener((info, position) -> onAreaClick(info));
        recycler.setAdapter(cityAdapter);
        // The cast matches what withCities stored, an ArrayList of AreaInfo.
        cityAdapter.setData((List<AreaInfo>) requireArguments().getSerializable(ARG_CITY));
    }

    public void onAreaClick(AreaInfo info) {
        // Taps on title rows, and null items, do nothing.
        if (info == null || info.getType() != AreaInfo.TYPE_AREA) {
            return;
        }
        if (CityManager.getInstance().contains(info)) {
            // Shows a short toast saying the city is already in the list, and stays on this
            // screen.
            ToastUtils.showShort("该城市已在列表中～");
        } else {
            CityManager.getInstance().addCity(info);
            // Opens the home page by its router path after the city has been added.
            ARouter.getInstance().build("/weather/homepage").navigation();
        }
    }
}
