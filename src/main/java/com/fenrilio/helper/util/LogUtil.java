/*
 * Logs long text at error level in 4000-character chunks: 9000 characters give chunks of 4000,
 * 4000 and 1000, and empty text logs nothing.
 */
package com.fenrilio.helper.util;

import android.util.Log;

public class LogUtil {

	public static void logLong(String tag, String s) {
		int max = 4000;
		int strLength = s.length();
		int start = 0;

		while (start < strLength) {
			int end = start + max > strLength ? strLength : start + max;
			Log.e(tag, s.substring(start, end));
			start = end;
		}
	}

}
