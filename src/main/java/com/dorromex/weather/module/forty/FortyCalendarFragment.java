/*
 * Shows one page of the forty-day calendar as a seven-column grid of day cells whose items travel
 * in the fragment's arguments bundle. newInstance stores the list under ARG_LIST, and setupList,
 * run from onViewCreated, builds the adapter, routes cell clicks to the listener and reads the
 * list back into the adapter. The selected day is pushed in from outside through updateSelected,
 * which forwards it to the adapter once setupList has created it.
 */
package com.dorromex.weather.module.forty;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.forty.adapter.FortyCalendarItemAdapter;
import com.dorromex.weather.module.forty.bean.FortyBean;

import java.io.Serializable;
import java.util.List;

public class FortyCalendarFragment extends BaseFragment {


    public interface OnDateSelectListener {

        void onItemSelected(FortyBean.FortyItem fortyItem);
    }

    private static final String ARG_LIST = "arg_list";

    public RecyclerView recyclerView;

    public OnDateSelectListener listener;


    public FortyCalendarItemAdapter adapter;


    /**
     * The list is stored as a Serializable, so the object passed in must implement Serializable at
     * runtime or the cast throws ClassCastException; a null list leaves the bundle empty and the
     * page shows no cells.
     */
    public static FortyCalendarFragment newInstance(List<FortyBean.FortyItem> list) {
        Bundle args = new Bundle();
        if (list != null) {
            args.putSerializable(ARG_LIST, (Serializable) list);
        }

        FortyCalendarFragment fragment = new FortyCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        recyclerView = rootView.findViewById(R.id.recycler_forty_calendar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forty_calendar;
    }


    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupList();
    }

    public final void setupList() {
        // one row per week
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 7);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FortyCalendarItemAdapter();
        // Clicks reach the listener only when one has been set and the item is non-null and not
        // flagged empty, so padding cells never change the selection.
        adapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<FortyBean.FortyItem>() {
            @Override
            public void onItemClick(FortyBean.FortyItem data, int position) {
                if (listener != null) {
                    if (data != null && !data.isEmpty()) {
                        listener.onItemSelected(data);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);

        if (getArguments() != null) {
            // Reads back exactly what newInstance stored; the cast is unchecked, and a missing
            // entry yields null, which is skipped.
            List<FortyBean.FortyItem> items = (List<FortyBean.FortyItem>) getArguments().getSerializable(ARG_LIST);
            if (items != null) {
                adapter.setData(items);
            }
        }
    }

    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Before setupList has run the adapter is null, so the selection is dropped and not kept for
     * later.
     */
    public void updateSelected(FortyBean.FortyItem fortyItem) {
        if (adapter != null) {
            adapter.setSelectedItem(fortyItem);
        }
    }
}
