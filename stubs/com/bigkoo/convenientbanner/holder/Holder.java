// Stand-in for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner): makes one page's view
// and fills it each time the page is shown.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
