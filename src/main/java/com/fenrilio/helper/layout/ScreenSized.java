/*
 * Records the screen width and height, as the first two entries from ScreenUtil.getSize, only when
 * IntegrityChecker.verify accepts this object. Otherwise both stay 0 and every scaled value
 * becomes 0.
 */
package com.fenrilio.helper.layout;

import android.content.Context;

import com.fenrilio.helper.tag.IntegrityChecker;
import com.fenrilio.helper.util.ScreenUtil;

/**
 * 获取当前设备的尺寸
 */
abstract class ScreenSized {
    // Screen width.
    int width;
    // Screen height.
    int height;

    public ScreenSized(Context context) {
        if (IntegrityChecker.verify(context, this)) {
            int[] size = ScreenUtil.getSize(context);
            this.width = size[0];
            this.height = size[1];
        }
    }
}
