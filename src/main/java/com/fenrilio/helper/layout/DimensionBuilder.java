/*
 * Scales layout values written for a design width to the current screen width and applies them to
 * a view tree. build walks the tree depth-first and hands each view's tag to a TagAnimator. That
 * animator calls back into the setters here and queues spring entrances; the queue starts only
 * after the whole walk. Each setter converts design units through scaleInt or scaleFloat, which
 * use the screen width from ScreenSized.
 */
package com.fenrilio.helper.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenrilio.helper.animation.AnimationQueue;
import com.fenrilio.helper.tag.SignatureTag;

@SignatureTag
/**
 * 尺寸构造器
 */
final class DimensionBuilder extends ScreenSized implements ViewBuilder {
    // Base size of the dimension.
    private int baseSize;
    // The ratio applied to scaled text sizes.
    private float ratio;

    /**
     * The superclass fills width and height first. baseSize is the design width that all inputs
     * are measured against, and ratio scales text sizes only.
     */
    DimensionBuilder(Context context, int baseSize, float ratio) {
        super(context);
        this.baseSize = baseSize;
        this.ratio = ratio;
    }
    
    /**
     * A zero argument skips that limit. Each setter is found by reflection on the view's runtime
     * class, so a class without one of these public methods throws, and the limits after it in
     * this call are left unset.
     */
    public View setSizeLimits(View view, int minw, int minh, int maxw, int maxh)
    {
        try
        {
            if (minw != 0)
            {
                view.getClass().getMethod("setMinWidth", int.class).invoke(view, scaleInt(minw));
            }
            if (minh != 0)
            {
                view.getClass().getMethod("setMinHeight", int.class).invoke(view, scaleInt(minh));
            }
            if (maxw != 0)
            {
                view.getClass().getMethod("setMaxWidth", int.class).invoke(view, scaleInt(maxw));
            }
            if (maxh != 0)
            {
                view.getClass().getMethod("setMaxHeight", int.class).invoke(view, scaleInt(maxh));
            }
        }
        catch (Exception ex)
        {
            // Ignore exception.
        }
        return view;
    }

    public View setPaddings(View view, int pl, int pt, int pr, int pb) {
        try {
            view.setPadding(
                    scaleInt(pl),
                    scaleInt(pt),
                    scaleInt(pr),
                    scaleInt(pb));
        } catch (Exception ex) {
            // Ignore exception.
        }
        return view;
    }

    /**
     * If the layout params are null or are not MarginLayoutParams, the cast or field write throws
     * and no margin is changed.
     */
    public View setMargins(View view, int ml, int mt, int mr, int mb) {
        try {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.leftMargin = scaleInt(ml);
            params.topMargin = scaleInt(mt);
            params.rightMargin = scaleInt(mr);
            params.bottomMargin = scaleInt(mb);
        } catch (Exception ex) {
            // Ignore exception.
        }
        return view;
    }

    public View setSizeAndText(View view, int width, int height, int textSize) {
        return setTextSize(setSize(view, width, height), textSize);
    }

    /**
     * A size that scales to 0, such as an input of 0, leaves that dimension as it was. Any
     * exception, such as from null layout params, is swallowed.
     */
    public View setSize(View view, int width, int height) {
        try {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int scaledWidth = scaleInt(width);
            int scaledHeight = scaleInt(height);
            if (scaledWidth != 0) {
                layoutParams.width = scaledWidth;
            }
            if (scaledHeight != 0) {
                layoutParams.height = scaledHeight;
            }
        } catch (Exception ex) {
            // Ignore exception.
        }
        return view;
    }

    /**
     * The size is set in raw pixels from scaleFloat, so the system font scale is not applied on
     * top. Views that are not TextView subclasses are returned unchanged.
     */
    public View setTextSize(View view, int textSize) {
        if (view instanceof TextView) {            
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFloat(textSize));
        } else if (view instanceof EditText) {
            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFloat(textSize));
        } else if (view instanceof Button) {
            ((Button) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFloat(textSize));
        } else if (view instanceof CheckBox) {
            ((CheckBox) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFloat(textSize));
        } else if (view instanceof RadioButton) {
            ((RadioButton) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFloat(textSize));
        }
        return view;
    }

    /**
     * The walk must finish before start, because start fixes its item count when it is called. The
     * same root group is returned.
     */
    @Override
    public View build(ViewGroup view) {
        AnimationQueue queue = new AnimationQueue();
        TagAnimator animator = new TagAnimator();
        View result = applyRecursive(view, animator, queue);
        queue.start(); 
        return result;
    }

    /**
     * Example: screen width 1080, base 720 and value 20 give 1080 / (720 / 20) = 30; fractions are
     * truncated.
     */
    public int scaleInt(int value) {
        return (int) proportion(width, baseSize, value);
    }

    public float scaleFloat(int value) {
        return proportion(width, baseSize, value) * ratio;
    }

    /**
     * Pre-order: a group's own tag is applied before its children, so queued animations play in
     * tree order.
     */
    private View applyRecursive(ViewGroup layout, TagAnimator animator, AnimationQueue queue) {
        animator.apply(tagString(layout.getTag()), layout, this, queue);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                applyRecursive((ViewGroup) child, animator, queue);
            } else {
                animator.apply(tagString(child.getTag()), child, this, queue);
            }
        }
        return layout;
    }

    /**
     * Both branches equal maxSpace * toSize / fromSize. A value of 0 yields 0, and 1000 against
     * base 720 on a 1080 screen yields 1500.
     */
    private float proportion(float maxSpace, float fromSize, float toSize) {
        return fromSize > toSize ? maxSpace / (fromSize / toSize) : toSize / fromSize * maxSpace;
    }

    /**
     * A null tag throws on toString and comes back as an empty string, which the animator treats
     * as untagged.
     */
    private String tagString(Object obj) {
        String s = "";
        try {
            s = obj.toString();
        } catch (Exception ex) {
            // Ignore exception.
        }
        return s;
    }
}
