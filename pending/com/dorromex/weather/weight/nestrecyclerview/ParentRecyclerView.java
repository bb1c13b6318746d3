/*
 * Lets an outer vertical list pass a drag to a nested inner list once it has scrolled to its end,
 * and take the drag back when more than one item is visible again. dispatchTouchEvent resets
 * ownership and stops both lists' flings on every down. onInterceptTouchEvent claims a move only
 * past the touch slop along a scrollable axis. onTouchEvent decides which list owns the gesture
 * and forwards events to the inner list, which it finds through the adapter's news view holder.
 * Each ownership change goes through setState, which posts the new state on the event bus and
 * writes a field of the host's refresh layout.
 */
package com.dorromex.weather.weight.nestrecyclerview;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.app.module.event.ParentScrollStateEvent;
import com.dorromex.app.module.home.ParentStateChangedHandler;
import com.dorromex.app.widget.nested.ScrollOwner;
import com.dorromex.app.widget.nested.StateChangedListener;
import com.dorromex.app.widget.nested.StateChangedListener.State;
import com.dorromex.common.bus.EventBus;
import com.dorromex.weather.module.fifteen.adapter.FifteenPageListAdapter;
import com.dorromex.weather.module.weather.adapter.WeatherPageListAdapter;
import com.dorromex.weather.module.weather.adapter.viewholder.NewsViewHolder;

public class ParentRecyclerView extends RecyclerView {

    /**
     * Pointer followed for the current gesture and where it went down, in whole pixels; each move
     * is measured from downX and downY.
     */
    public int activePointerId;
    public int downX;
    public int downY;
    /**
     * Distance in pixels a move must exceed before this list intercepts it; setScrollingTouchSlop
     * keeps it equal to RecyclerView's own slop.
     */
    public int touchSlop;


    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initTouchSlop();

    }

    public boolean childTouchHandled = false;

    /**
     * Starts as IDLE, so the first COLLAPSED or EXPANDED passed to setState always counts as a
     * change.
     */
    public State state = State.IDLE;

    /**
     * When non-null, this must be a ParentStateChangedHandler, because setState casts it; when
     * null, state still updates but nothing is notified.
     */
    public StateChangedListener changeListener = null;

    public EnableListener enableListener = null;

    /**
     * DEF after every down, CHILD while events are forwarded to the inner list, and PARENT once
     * the outer list takes the gesture back.
     */
    public ScrollOwner scrollOwner = ScrollOwner.DEF;


    /**
     * Does nothing when the state is unchanged, so repeated COLLAPSED calls during one drag post
     * only one event. Only COLLAPSED and EXPANDED touch the refresh layout; IDLE leaves it as it
     * is.
     */
    public final void setState(State newState) {
        if (this.state != newState) {
            if (changeListener != null) {
                ParentStateChangedHandler handler = (ParentStateChangedHandler) changeListener;
                EventBus eventBus = EventBus.getInstance();
                ParentScrollStateEvent event = new ParentScrollStateEvent(newState);
                d.a.a.i.a<Object> bus = eventBus.bus;
                if (bus != null) {
                    bus.e(event);
                }
                // the host page's refresh layout follows the collapse state
                SmartRefreshLayout refreshLayout;
                if (newState == State.COLLAPSED) {
                    refreshLayout = handler.host.refreshLayout;
                    refreshLayout.B = false;
                } else if (newState == State.EXPANDED) {
                    refreshLayout = handler.host.refreshLayout;
                    refreshLayout.B = true;
                }
            }
            state = newState;
        }
    }

    public final void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    /**
     * True only when exactly one item is on screen and it is not item 0. For example, first = last
     * = 3 gives true, first = last = 0 gives false, and an empty list (both -1) gives false.
     */
    public final boolean isShowingSingleItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        final int lastItem = layoutManager.findLastVisibleItemPosition();
        final int firstItem = layoutManager.findFirstVisibleItemPosition();
        return firstItem > 0 && lastItem == firstItem;
    }


    /**
     * Returns null unless the adapter is one of the two page adapters and its news view holder is
     * set, so callers must handle null.
     */
    public final ChildRecyclerView findChildRecyclerView() {
        ChildRecyclerView result = null;
        if (getAdapter() != null) {
            if (getAdapter() instanceof WeatherPageListAdapter) {
                NewsViewHolder newsViewHolder = ((WeatherPageListAdapter) getAdapter()).newsViewHolder;
                if (newsViewHolder != null) {
                    result = newsViewHolder.getChildRecyclerView();
                }
            } else if (getAdapter() instanceof FifteenPageListAdapter) {
                NewsViewHolder newsViewHolder = ((FifteenPageListAdapter) getAdapter()).newsViewHolder;
                if (newsViewHolder != null) {
                    result = newsViewHolder.getChildRecyclerView();
                }
            }
        }
        return result;
    }

    /**
     * Never forwards a fling to nested-scrolling ancestors and always reports it as unconsumed, so
     * RecyclerView still flings this list itself.
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    /**
     * An unrecognised constant leaves touchSlop unchanged while still reaching super.
     */
    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());

        if (slopConstant == TOUCH_SLOP_DEFAULT) {
            touchSlop = vc.getScaledTouchSlop();
        } else if (slopConstant == TOUCH_SLOP_PAGING) {
            touchSlop = vc.getScaledPagingTouchSlop();
        }
        super.setScrollingTouchSlop(slopConstant);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        final boolean canScrollVertically = getLayoutManager().canScrollVertically();

        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                // Adding 0.5 before the cast rounds a non-negative coordinate to the nearest
                // pixel: 10.6 becomes 11 and 10.4 becomes 10.
                downX = (int) (e.getX() + 0.5f);
                downY = (int) (e.getY() + 0.5f);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = e.getPointerId(actionIndex);
                downX = (int) (e.getX(actionIndex) + 0.5f);
                downY = (int) (e.getY(actionIndex) + 0.5f);
                break;

            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);

                // Once RecyclerView is already dragging, its own logic decides, which keeps
                // interception going after the first claim.
                if (getScrollState() == SCROLL_STATE_DRAGGING) {

                    return super.onInterceptTouchEvent(e);

                }
                final int dx = x - downX;
                final int dy = y - downY;

                // intercept once the move passes the slop along a scrollable axis
                boolean scroll = canScrollHorizontally
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);

                // With touchSlop 8 on a vertical list, dx 3 and dy 12 intercepts; dx 10 and dy 9
                // does not, because dy is neither past the slop nor larger than dx.
                scroll |= canScrollVertically
                        && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx);
                return scroll;
            }
        }

        // Down and pointer-down also reach here, so RecyclerView records its own start state.
        return super.onInterceptTouchEvent(e);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // While locked, every event is consumed and dropped before either list sees it.
        if (this.enableListener != null && enableListener.isLocked()) {
            return true;
        }

        boolean result;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            // Each gesture starts unowned and from rest; stopping both flings makes a finger that
            // lands mid-fling hold the content still.
            scrollOwner = ScrollOwner.DEF;

            stopScroll();

            RecyclerView childRecyclerView = findChildRecyclerView();
            if (childRecyclerView != null) {
                childRecyclerView.stopScroll();
            }
        }
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (Exception exception) {
            exception.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ScrollOwner currentScrollOwner = ScrollOwner.CHILD;

        if (isShowingSingleItem()) {
            childTouchHandled = false;
            // at the bottom: hand the touch over to the child list
            if (!canScrollVertically(1)) {
                ViewGroup viewGroup = findChildRecyclerView();
                if (viewGroup != null) {
                    setState(State.COLLAPSED);
                    scrollOwner = currentScrollOwner;
                    viewGroup.dispatchTouchEvent(ev);
                }
            }
        } else {
            if (scrollOwner == currentScrollOwner) {

                // This is set before re-dispatching, so the re-entered onTouchEvent skips this
                // branch instead of recursing again.
                scrollOwner = ScrollOwner.PARENT;

                setState(State.EXPANDED);

                dispatchTouchEvent(ev);
            }
        }
        boolean result;
        try {
            // The outer list still runs its own handling for every event, including events already
            // forwarded to the inner list.
            result = super.onTouchEvent(ev);
        } catch (Exception exception) {
            exception.printStackTrace();
            result = false;
        }
        return result;
    }


    public void setChangeListener(StateChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setEnableListener(EnableListener enableListener) {
        this.enableListener = enableListener;
    }

    public interface EnableListener {

        boolean isLocked();
    }
}
