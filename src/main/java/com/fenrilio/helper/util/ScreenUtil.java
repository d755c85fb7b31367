package com.fenrilio.helper.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

	public static int[] getSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Width first, then height, in pixels for the current orientation.
		return new int[] {metrics.widthPixels, metrics.heightPixels};
	}

}
