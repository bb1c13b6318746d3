/*
 * Inner list used by ParentRecyclerView through its ChildProvider. Each constructor runs
 * initScrollConfig after the superclass setup, so the over-scroll effect is off however the view
 * is built.
 */
package com.dorromex.baselib.weight.nestrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Describe: NestRecyclerView 中的子布局
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(@NonNull Context context) {
        super(context);
        initScrollConfig(context);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollConfig(context);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollConfig(context);
    }


    /**
     * Being final, it cannot be overridden, so the constructors never run subclass code before the
     * subclass's fields are set.
     */
    public final void initScrollConfig(Context context) {
        // OVER_SCROLL_NEVER stops the edge effect from showing when the list is dragged past
        // either end.
        setOverScrollMode(OVER_SCROLL_NEVER);
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        int minimumVelocity = viewConfig.getScaledMinimumFlingVelocity();
        int maximumVelocity = viewConfig.getScaledMaximumFlingVelocity();
        int touchSlop = viewConfig.getScaledTouchSlop();
        int overscroll = viewConfig.getScaledOverscrollDistance();
    }

}
