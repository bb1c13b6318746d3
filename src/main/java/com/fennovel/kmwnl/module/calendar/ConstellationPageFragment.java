/*
 * Shows one page of constellation fortunes as a vertical list. newInstance puts a serialized
 * Fortunes object into the fragment arguments, and initView finds the RecyclerView.
 * onActivityCreated then reads the arguments back and turns each detail entry into one
 * ConstellationContentAdapter item. Only the first item carries the summary list, so the summary
 * block appears once, at the top. recyclerView is assigned in initView and used in
 * onActivityCreated, so the code relies on initView having run first.
 */
package com.fennovel.kmwnl.module.calendar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.fennovel.kmwnl.module.calendar.adapter.ConstellationContentAdapter;
import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.baselib.recycler.BaseAdapter;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ConstellationPageFragment extends BaseFragment {

    public RecyclerView recyclerView;

    /**
     * The Fortunes object travels through the Bundle under the "arg_data" key, and
     * onActivityCreated reads it back with that same key, so the two strings must stay in step.
     */
    public static ConstellationPageFragment newInstance(ConstellationBean.Fortunes fortunes) {
        Bundle args = new Bundle();
        ConstellationPageFragment fragment = new ConstellationPageFragment();
        args.putSerializable("arg_data", fortunes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_constellation_page;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        recyclerView = rootView.findViewById(R.id.recycler_constellation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the arguments or the stored fortunes are missing, no layout manager or adapter is set
        // and the page stays blank.
        if (getArguments() != null) {
            ConstellationBean.Fortunes fortunes = (ConstellationBean.Fortunes) getArguments().getSerializable("arg_data");
            if (fortunes != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                BaseAdapter<ConstellationContentAdapter.ConstellationItem, ConstellationContentAdapter.ConstellationContentViewHolder> adapter = new ConstellationContentAdapter();
                recyclerView.setAdapter(adapter);
                List<ConstellationBean.Detail> detailList = fortunes.getDetailList();
                List<ConstellationContentAdapter.ConstellationItem> items = new ArrayList<>();
                // A null or empty detail list still passes an empty list to the adapter. Summaries
                // ride only on detail items, so with no details the summaries are not shown
                // either.
                if (!CollectionUtils.isEmpty(detailList)) {
                    for (int i = 0; i < detailList.size(); i++) {
                        ConstellationContentAdapter.ConstellationItem item = new ConstellationContentAdapter.ConstellationItem();
                        // Only index 0 gets the summaries. For example, with three details, items
                        // 1 and 2 keep null summaries and render as plain label rows.
                        if (i == 0) {
                            item.setSummaries(fortunes.getSummaryList());
                        }
                        item.setDetail(detailList.get(i));
                        items.add(item);
                    }
                }
                adapter.setData(items);
            }
        }
    }
}
