package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for BannerViewPager (the library is not served): a ViewPager2 of cards with a
 * page margin, the neighbours' edges revealed and a page transformer. It never loops and
 * scrolls at ViewPager2's own speed.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 pager;
    private final CompositePageTransformer transformer = new CompositePageTransformer();
    private BaseBannerAdapter<T> adapter;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setOffscreenPageLimit(1);
        pager.setPageTransformer(transformer);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    /**
     * Each call adds another margin transformer, so repeated calls stack their margins, whereas
     * the library keeps a single page margin value.
     */
    public BannerViewPager<T> setPageMargin(int margin) {
        transformer.addTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int width) {
        RecyclerView recycler = (RecyclerView) pager.getChildAt(0);
        recycler.setPadding(width, 0, width, 0);
        recycler.setClipToPadding(false);
        return this;
    }

    public BannerViewPager<T> setPageTransformer(ViewPager2.PageTransformer pageTransformer) {
        transformer.addTransformer(pageTransformer);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        return this;
    }

    /**
     * Call setAdapter first, because the listener is stored on the adapter. The library keeps the
     * listener on the banner itself.
     */
    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        adapter.pageClickListener = listener;
        return this;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
    }

    public void create(List<T> data) {
        adapter.items = new ArrayList<>(data);
        adapter.notifyDataSetChanged();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }
}
