/*
 * Inner list of the nested scroll pair; ParentRecyclerView finds it through the news view holder
 * and forwards to it the touches it hands over. Its constructor turns off over-scroll, so reaching
 * either end shows no edge effect.
 */
package com.dorromex.weather.weight.nestrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        int mTouchSlop = configuration.getScaledTouchSlop();
        int mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        int mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        int mScaledOverscrollDistance = configuration.getScaledOverscrollDistance();
    }


}
