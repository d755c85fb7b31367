package com.belrivel.rongtongtouzi.pullableview;

import android.content.Context;
import android.text.TextUtils;

import com.fenrilio.helper.util.ToastUtil;

/**
 * Ends a PullToRefreshLayout's refresh or load-more when a page request is answered. The layout
 * is null for a load the user didn't pull for, and then there's nothing to end.
 */
public class RefreshHelper {

    /**
     * A page arrived; msg, when given, is shown in the load-more view (e.g. that there is no more).
     */
    public static void finishLoad(PullToRefreshLayout layout, boolean isLoadMore, String msg) {
        if (layout == null) {
            return;
        }
        if (isLoadMore) {
            // An empty or null msg shows the default success text.
            layout.loadmoreFinish(TextUtils.isEmpty(msg) ? "加载成功" : msg);
        } else {
            layout.refreshFinish();
        }
    }

    /**
     * A page request failed: msg is toasted when showToast is set, and the pull for page (1 is a
     * refresh, later pages are load-more) ends as failed.
     */
    public static void handleFailure(int page, Context context, String msg, PullToRefreshLayout layout, boolean showToast) {
        if (showToast) {
            // The toast comes before the null check, so it shows even with no layout.
            ToastUtil.show(context, msg);
        }
        if (layout == null) {
            return;
        }
        // Calling the other finish would do nothing, since each finish acts only in its own state.
        if (page == 1) {
            layout.refreshFinish();
        } else {
            layout.loadmoreFinish("加载失败");
        }
    }
}
