// Stand-in for android.support.v4.widget.SwipeRefreshLayout (support library): pulling down on
// content that is already at its top brings a spinner down from the top edge; letting go past the
// trigger distance keeps it spinning and calls onRefresh until setRefreshing(false).
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int touchSlop;
    private final float radius;
    private final float trigger;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.BLACK};
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    /** How far the spinner has come down from the top edge. */
    private float pull;
    private float angle;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        radius = 20 * density;
        trigger = 64 * density;
        paint.setStrokeWidth(3 * density);
        setWillNotDraw(false);
    }

    public void setColorSchemeResources(int... colorResIds) {
        colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getContext().getColor(colorResIds[i]);
        }
        invalidate();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The spinner jumps to or from its place here, whereas the support library animates it.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        pull = refreshing ? trigger : 0;
        invalidate();
    }

    private boolean canStartPull() {
        return isEnabled() && !refreshing
                && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canStartPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canStartPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    pull = Math.max(0, Math.min(dy / 2, trigger * 1.5f));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && pull >= trigger) {
                    // onRefresh is called at once here, while the support library calls it after
                    // the spinner has animated into place.
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    pull = 0;
                    invalidate();
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                pull = 0;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pull <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = pull - radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colors[(int) (angle / 360) % colors.length]);
        float r = radius / 2;
        float sweep = refreshing ? 270 : 270 * Math.min(1, pull / trigger);
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, angle % 360, sweep, false, paint);
        if (refreshing) {
            angle = (angle + 8) % (360f * colors.length);
            postInvalidateOnAnimation();
        }
    }
}
