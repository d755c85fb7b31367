package com.belrivel.rongtongtouzi.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Lets the screen run under a translucent status bar and pads the title bar for the bar's height.
 */
public class StatusBarUtil {

    public static void setTitleBar(Activity activity, View titleBar) {
        // Before KitKat there is no translucent status flag, so nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The height is 0 when the system dimen isn't found, leaving the title bar as it was.
        int statusBarHeight = getStatusBarHeight(activity);
        // The bar's height is added to the existing padding, so a second call pads twice.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        // A fixed height grows by the same amount, so the title keeps its own room below the bar.
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        // wrap_content and match_parent are negative, so only a fixed height grows.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
