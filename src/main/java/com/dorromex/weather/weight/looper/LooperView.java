/*
 * Shows one child at a time from an Adapter. setAdapter links the adapter back to this view and
 * shows item 0. Each show() replaces the child; when there are two or more items, it also posts
 * the next Runnable, which calls show with the following index after loopDuration. A call to the
 * adapter's setData restarts from item 0 through the same back link.
 */
package com.dorromex.weather.weight.looper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its adapter's items one at a time, the next one after each loop duration, round and
 * round; a tap goes to the adapter's click listener.
 */
public class LooperView extends FrameLayout {

    private Adapter<?> adapter;
    private long loopDuration = 3000;
    private int position;
    /**
     * This reads position when it runs, so it moves one past the item currently shown.
     */
    private final Runnable next = () -> show(position + 1);

    public LooperView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.looperView = this;
        show(0);
    }

    public void setLoopDuration(long loopDuration) {
        this.loopDuration = loopDuration;
    }

    void show(int index) {
        // Dropping any pending step first keeps only one timer queued, so a restart or a data
        // change does not make items advance twice.
        removeCallbacks(next);
        removeAllViews();
        int count = adapter != null ? adapter.getCount() : 0;
        if (count == 0) {
            return;
        }
        // Wrapping keeps the loop going round: with 3 items, index 3 becomes 0.
        position = index % count;
        // Copied to a local so the click listener reports this item even after position moves on.
        int shown = position;
        View view = adapter.onCreateView(this, shown);
        view.setOnClickListener(v -> adapter.onItemClick(shown));
        addView(view);
        if (count > 1) {
            postDelayed(next, loopDuration);
        }
    }

    public abstract static class Adapter<T> {
        private final List<T> data = new ArrayList<>();
        private OnItemClickListener<T> listener;
        LooperView looperView;

        public abstract View onCreateView(ViewGroup parent, int position);

        public T getItem(int position) {
            return position >= 0 && position < data.size() ? data.get(position) : null;
        }

        public int getCount() {
            return data.size();
        }

        public void setData(List<T> list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            if (looperView != null) {
                looperView.show(0);
            }
        }

        public void setOnItemClickListener(OnItemClickListener<T> listener) {
            this.listener = listener;
        }

        void onItemClick(int position) {
            if (listener != null) {
                listener.onItemClick(getItem(position), position);
            }
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
