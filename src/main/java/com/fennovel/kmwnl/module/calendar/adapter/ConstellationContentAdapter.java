/*
 * Renders each constellation content row from a ConstellationItem, which pairs one Detail with an
 * optional summary list. A row with summaries switches to a header style: it shows the title
 * image, the separator line and a one-line grid of up to four summary cells from
 * ConstellationSummaryAdapter, and hides the label and star view. A row without summaries shows
 * the label and, when the detail asks for it, the star view. The description is set in both cases.
 * Because holders are recycled, both branches set every view they toggle.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.fennovel.kmwnl.module.calendar.weight.ConstellationStarView;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

/**
 * 星座内容
 */
public class ConstellationContentAdapter extends BaseAdapter<ConstellationContentAdapter.ConstellationItem, ConstellationContentAdapter.ConstellationContentViewHolder> {

    @NonNull
    @Override
    public ConstellationContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_constellation_content, parent, false);
        return new ConstellationContentViewHolder(view);
    }


    /**
     * Child views are looked up once in the constructor and reused on every bind.
     */
    public static class ConstellationContentViewHolder extends BaseViewHolder<ConstellationContentAdapter.ConstellationItem> {

        public ImageView titleImage;

        public ImageView lineView;

        public TextView labelView;

        public TextView descView;

        public ConstellationStarView starView;

        public RecyclerView summaryRecycler;

        public ConstellationContentViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label);
            descView = itemView.findViewById(R.id.tv_desc);
            starView = itemView.findViewById(R.id.star_view);
            titleImage = itemView.findViewById(R.id.img_title);
            summaryRecycler = itemView.findViewById(R.id.recycler_summary);
            lineView = itemView.findViewById(R.id.view_line_1);
        }

        @Override
        public void bindData(ConstellationContentAdapter.ConstellationItem bean, int pos) {
            // A null item is skipped without touching any view.
            if (bean == null) {
                return;
            }
            ConstellationBean.Detail detail = bean.getDetail();
            if (detail != null) {
                setText(labelView, detail.getLabel());
                // Only the value 1 shows the star view; any other value hides it. The summary
                // branch below may override this visibility again.
                if (detail.getHasStar() == 1) {
                    starView.setVisibility(View.VISIBLE);
                    starView.setStar(detail.getStar());
                } else {
                    starView.setVisibility(View.GONE);
                }
                setText(descView, detail.getDesc());
            }
            List<ConstellationBean.Summary> summaryList = bean.getSummaries();
            if (!CollectionUtils.isEmpty(summaryList)) {
                titleImage.setVisibility(View.VISIBLE);
                summaryRecycler.setVisibility(View.VISIBLE);
                starView.setVisibility(View.GONE);
                labelView.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
                // 四个一排展示
                if (summaryList.size() > 4) {
                    summaryList = summaryList.subList(0, 4);
                }
                BaseAdapter<ConstellationBean.Summary, ConstellationSummaryAdapter.ConstellationSummaryViewHolder> adapter = new ConstellationSummaryAdapter();
                // The span count equals the number of summaries, so they fill exactly one row; 3
                // summaries give 3 columns. A new adapter and layout manager are created on every
                // bind.
                summaryRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), summaryList.size()));
                summaryRecycler.setAdapter(adapter);
                adapter.setData(summaryList);
            } else {
                titleImage.setVisibility(View.GONE);
                summaryRecycler.setVisibility(View.GONE);
                // The star visibility is recomputed here because an earlier bind of this recycled
                // holder may have hidden it in the summary branch.
                starView.setVisibility(detail != null && detail.getHasStar() == 1 ? View.VISIBLE : View.GONE);
                labelView.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Plain pairing of one detail with its summaries. As built by the page fragment, summaries are
     * null for every item except the first.
     */
    public static class ConstellationItem {
        public ConstellationBean.Detail detail;
        public List<ConstellationBean.Summary> summaries;

        public ConstellationBean.Detail getDetail() {
            return detail;
        }

        public List<ConstellationBean.Summary> getSummaries() {
            return summaries;
        }

        public void setDetail(ConstellationBean.Detail detail) {
            this.detail = detail;
        }

        public void setSummaries(List<ConstellationBean.Summary> summaries) {
            this.summaries = summaries;
        }
    }
}
