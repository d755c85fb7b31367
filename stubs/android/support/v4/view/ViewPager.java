// Stand-in for android.support.v4.view.ViewPager (support library): the framework's
// com.android.internal.widget.ViewPager does the paging; it takes a single listener, so the
// listeners added here are fanned out from that one.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends com.android.internal.widget.ViewPager {

    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (listeners.isEmpty()) {
            // This takes the single setOnPageChangeListener slot, so a later call to it drops
            // every added listener, unlike the support library.
            setOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onPageSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onPageScrollStateChanged(state);
                    }
                }
            });
        }
        listeners.add(listener);
    }
}
