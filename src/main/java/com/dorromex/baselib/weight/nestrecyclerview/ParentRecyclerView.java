/*
 * Outer vertical list that hands touch control to an inner ChildRecyclerView supplied by a
 * ChildProvider. onInterceptTouchEvent claims a drag once it passes the touch slop along a
 * scrollable axis. onTouchEvent then checks whether the outer list sits on its last item and
 * cannot scroll down; if so it marks the state COLLAPSED and forwards events to the child, and it
 * returns to EXPANDED when the outer list leaves that position. touchOwner and state are shared
 * across these callbacks, and each ACTION_DOWN resets the owner and stops both lists' flings.
 */
package com.dorromex.baselib.weight.nestrecyclerview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberia.library_ui.recyclerview.nestrecyclerview.nestrecyclerview.ChangeListener;
import com.lanberia.library_ui.recyclerview.nestrecyclerview.nestrecyclerview.TouchState;

/**
 * Describe: 可嵌套 ChildRecyclerView 的 RecyclerView
 */
public class ParentRecyclerView extends RecyclerView {
    /**
     * Pixel distance a drag must pass before onInterceptTouchEvent claims it; taken from
     * ViewConfiguration and kept in step with setScrollingTouchSlop.
     */
    public int touchSlop;
    /**
     * Rounded pointer position from the last ACTION_DOWN or ACTION_POINTER_DOWN; ACTION_MOVE
     * measures its delta from here and never updates it.
     */
    public int lastX;
    public int lastY;
    /**
     * Pointer that interception follows; the newest pointer to go down takes over.
     */
    public int activePointerId;

    /**
     * getChildView returns null while this is unset.
     */
    public ChildProvider childProvider;

    public boolean childScrolling = false;

    /**
     * When set and answering true, dispatchTouchEvent consumes every event without passing it on.
     */
    public interface EnableListener {
        boolean isEnabled();
    }

    public ParentRecyclerView(@NonNull Context context) {
        super(context);
        initTouchSlop();
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    public final ChildRecyclerView getChildView() {
        return childProvider != null ? childProvider.getChildView() : null;
    }

    /**
     * IDLE until the first setState call; onTouchEvent switches it between COLLAPSED and EXPANDED.
     */
    public ChangeListener.State state = ChangeListener.State.IDLE;
    public ChangeListener changeListener = null;
    public EnableListener enableListener = null;

    /**
     * Does nothing when the state is unchanged; the change listener hears each change (the host
     * turns its pull-to-refresh off while collapsed).
     */
    public final void setState(ChangeListener.State state) {
        if (this.state != state) {
            if (changeListener != null) {
                // 根据折叠状态切换外层 SmartRefreshLayout 的开关
                changeListener.onStateChanged(state);
            }
            // Assigned only after the listener runs, so a listener that calls isCollapsed still
            // sees the old state.
            this.state = state;
        }
    }

    public boolean isCollapsed() {
        return state == ChangeListener.State.COLLAPSED;
    }

    /**
     * Back to the top of both lists, expanded.
     */
    public void resetScroll() {
        // Stopping first keeps a running fling from moving the list again after the jump to
        // position 0.
        stopScroll();
        ChildRecyclerView childView = getChildView();
        if (childView != null) {
            childView.scrollToPosition(0);
        }
        scrollToPosition(0);
        setState(ChangeListener.State.EXPANDED);
    }

    public void init(Activity activity) {
        // LinearLayoutManager defaults to vertical, which isListAtBottom and the interception
        // checks rely on.
        setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Owner of the current gesture: DEF after each ACTION_DOWN, CHILD once events go to the inner
     * list, PARENT when control comes back.
     */
    public TouchState touchOwner = TouchState.DEF;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning here means the event never reaches onInterceptTouchEvent, onTouchEvent or any
        // child.
        if (enableListener != null && enableListener.isEnabled()) {
            return true;
        }
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            touchOwner = TouchState.DEF;
            // A new touch halts both lists' flings before the gesture is routed.
            stopScroll();
            RecyclerView childView = getChildView();
            if (childView != null)
                childView.stopScroll();
        }
        // An exception from the superclass is printed and the event is reported as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At the bottom with no room to scroll down, the gesture goes to the inner list and the
        // outer list counts as collapsed.
        if (isListAtBottom()) {
            childScrolling = false;
            if (!canScrollVertically(1)) {
                ViewGroup childView = getChildView();
                if (childView != null) {
                    setState(ChangeListener.State.COLLAPSED);
                    touchOwner = TouchState.CHILD;
                    childView.dispatchTouchEvent(event);
                }
            }
        } else if (touchOwner == TouchState.CHILD) {
            // The outer list left the bottom while the child owned the gesture, so control returns
            // here and the state goes back to EXPANDED.
            touchOwner = TouchState.PARENT;
            setState(ChangeListener.State.EXPANDED);
            // The re-dispatched event reaches onTouchEvent again with touchOwner already PARENT,
            // so that pass does not re-enter this branch.
            dispatchTouchEvent(event);
        }
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void initTouchSlop() {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    /**
     * True only when a single item is visible and it is the last but not position 0. For example,
     * 5 items with first and last visible both 4 give true, while one item at position 0 gives
     * false. The layout manager must be a LinearLayoutManager, since it is cast to one.
     */
    public boolean isListAtBottom() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        if (linearLayoutManager == null) {
            return false;
        }
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        return firstVisibleItemPosition > 0 && lastVisibleItemPosition == firstVisibleItemPosition && lastVisibleItemPosition == linearLayoutManager.getItemCount() - 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A layout manager must be set, for example by init, before touches arrive.
        boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        boolean canScrollVertically = getLayoutManager().canScrollVertically();

        final int action = ev.getActionMasked();
        final int actionIndex = ev.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                // Adding 0.5 before the int cast rounds to the nearest pixel, so 10.6 becomes 11.
                lastX = (int) (ev.getX() + 0.5f);
                lastY = (int) (ev.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(actionIndex);
                lastX = (int) (ev.getX(actionIndex) + 0.5f);
                lastY = (int) (ev.getY(actionIndex) + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(activePointerId);
                // The tracked pointer is not in this event, so the move is not intercepted.
                if (index < 0) {
                    return false;
                }
                int x = (int) (ev.getX(index) + 0.5f);
                int y = (int) (ev.getY(index) + 0.5f);
                // Once dragging has started, RecyclerView's own interception decides.
                if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    return super.onInterceptTouchEvent(ev);
                }
                final int dx = x - lastX;
                final int dy = y - lastY;
                boolean startScroll = false;
                // Intercepts when movement along a scrollable axis passes the slop and exceeds the
                // other axis. With slop 8 on a vertical manager, dx 3 and dy 20 starts a scroll,
                // while dx 20 and dy 3 does not.
                if (canScrollHorizontally && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startScroll = true;
                }
                if (canScrollVertically && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    startScroll = true;
                }
                return startScroll;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // Mirrors the constant given to RecyclerView; any other value leaves touchSlop unchanged.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = vc.getScaledPagingTouchSlop();
                break;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // This list takes no fling before the nested child handles it.
        return false;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // Flings are not passed up to ancestors and are reported as not consumed.
        return false;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setEnableListener(EnableListener enableListener) {
        this.enableListener = enableListener;
    }

    /**
     * Every caller here checks the returned view for null.
     */
    public interface ChildProvider {
        ChildRecyclerView getChildView();
    }
}
