package com.belrivel.rongtongtouzi.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.R;

/**
 * Pull down to refresh, pull up to load more. Its children are the head (the one holding
 * head_view), the content, and the load-more view (the one holding loadmore_view, with
 * loadstate_tv). The head sits above the content and the load-more view below it, both out of
 * sight; a pull past a view's height keeps it in sight and calls the listener until
 * refreshFinish or loadmoreFinish.
 */
public class PullToRefreshLayout extends RelativeLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /**
     * IDLE waits for a drag, PULLING follows the finger, and REFRESHING and LOADING keep a view in
     * sight until the matching finish call.
     */
    private static final int IDLE = 0;
    private static final int PULLING = 1;
    private static final int REFRESHING = 2;
    private static final int LOADING = 3;

    /** How long a load-more result stays readable before the view slides away. */
    private static final int RESULT_DELAY = 1000;

    private OnRefreshListener onRefreshListener;
    private int state = IDLE;
    private View headView;
    private View contentView;
    private View loadmoreView;
    private View refreshingIcon;
    private TextView loadStateText;
    /** How far the content is moved: down (positive) while refreshing, up (negative) while loading. */
    private float offset;
    private boolean pullingDown;
    private float downY;
    private float lastY;
    private final int touchSlop;

    /**
     * Posted by loadmoreFinish. A touch down while idle removes it and closes the view at once, so
     * it can't snap back a later pull.
     */
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            moveTo(0);
        }
    };

    public PullToRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Ends a refresh: the head slides away.
     */
    public void refreshFinish() {
        // Only a running refresh ends here. A call at any other time, or a second call, does
        // nothing.
        if (state == REFRESHING) {
            state = IDLE;
            moveTo(0);
        }
    }

    /**
     * Ends a load-more: text is shown in the load-more view, which then slides away.
     */
    public void loadmoreFinish(String text) {
        // The state goes idle at once, but the view stays for RESULT_DELAY ms so the text can be
        // read.
        if (state == LOADING) {
            state = IDLE;
            if (loadStateText != null) {
                loadStateText.setText(text);
            }
            postDelayed(hide, RESULT_DELAY);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are told apart by what they hold, not by their order. The first child holding
        // neither id is the content, and onLayout never places any later one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.findViewById(R.id.head_view) != null) {
                headView = child;
            } else if (child.findViewById(R.id.loadmore_view) != null) {
                loadmoreView = child;
            } else if (contentView == null) {
                contentView = child;
            }
        }
        // These are searched in the whole tree, so they may sit in any child, and either may be
        // absent.
        refreshingIcon = findViewById(R.id.refreshing_icon);
        loadStateText = findViewById(R.id.loadstate_tv);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no content child this behaves as a plain RelativeLayout.
        if (contentView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        // Children are stacked by hand from offset: the content at offset, the head right above
        // it, the load-more view right below. For example, offset 120 with a 100 px head puts the
        // head at 20..120.
        int top = (int) offset;
        int contentBottom = top + contentView.getMeasuredHeight();
        contentView.layout(0, top, contentView.getMeasuredWidth(), contentBottom);
        if (headView != null) {
            headView.layout(0, top - headView.getMeasuredHeight(), headView.getMeasuredWidth(), top);
        }
        if (loadmoreView != null) {
            loadmoreView.layout(0, contentBottom, loadmoreView.getMeasuredWidth(),
                    contentBottom + loadmoreView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no content or no listener, touches pass straight through and no pull can start.
        if (contentView == null || onRefreshListener == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Offset is nonzero while idle when a load-more result is still shown. A new touch
                // drops the pending hide and closes the view now.
                if (state == IDLE && offset != 0) {
                    removeCallbacks(hide);
                    moveTo(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    // startPulling may switch to PULLING on this very move, so the next check
                    // already handles it.
                    startPulling(ev);
                }
                if (state == PULLING) {
                    // Halving the finger's travel gives the pull resistance: 100 px of drag moves
                    // the content 50 px.
                    offset += (ev.getY() - lastY) / 2;
                    // Dragging back past the start stops at 0 instead of turning into the other
                    // kind of pull.
                    offset = pullingDown ? Math.max(offset, 0) : Math.min(offset, 0);
                    lastY = ev.getY();
                    showPull();
                    requestLayout();
                    // Consumed moves never reach the content, which has already had a cancel.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a pull is settled here. Otherwise the content gets the up or cancel as
                // usual.
                if (state == PULLING) {
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A drag past the touch slop becomes a pull when the content can't scroll further that way;
     * the content then gets a cancel instead of the rest of the gesture.
     */
    private void startPulling(MotionEvent ev) {
        float moved = ev.getY() - downY;
        // canScrollVertically(-1) false means the content is at its top. Each pull needs the view
        // for its side.
        if (moved > touchSlop && headView != null && !contentView.canScrollVertically(-1)) {
            pullingDown = true;
        } else if (moved < -touchSlop && loadmoreView != null && !contentView.canScrollVertically(1)) {
            pullingDown = false;
        } else {
            return;
        }
        state = PULLING;
        lastY = ev.getY();
        // A copy of this move, turned into a cancel and sent only to the children, makes the
        // content drop its own press or scroll. It is recycled right away because it was obtained.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void showPull() {
        if (pullingDown) {
            if (refreshingIcon != null) {
                // The icon turns one degree per pixel pulled.
                refreshingIcon.setRotation(offset);
            }
        } else if (loadStateText != null) {
            // The text switches to the release prompt once the pull reaches the load-more view's
            // full height.
            loadStateText.setText(-offset >= loadmoreView.getMeasuredHeight() ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void release() {
        // The state is set before the listener call, so a finish called from inside the callback
        // takes effect and its moveTo(0) wins.
        if (pullingDown && offset >= headView.getMeasuredHeight()) {
            state = REFRESHING;
            moveTo(headView.getMeasuredHeight());
            onRefreshListener.onRefresh(this);
        } else if (!pullingDown && -offset >= loadmoreView.getMeasuredHeight()) {
            state = LOADING;
            if (loadStateText != null) {
                loadStateText.setText("正在加载...");
            }
            moveTo(-loadmoreView.getMeasuredHeight());
            onRefreshListener.onLoadMore(this);
        } else {
            state = IDLE;
            moveTo(0);
        }
    }

    /**
     * There is no animation: the jump shows on the next layout.
     */
    private void moveTo(float newOffset) {
        offset = newOffset;
        requestLayout();
    }
}
