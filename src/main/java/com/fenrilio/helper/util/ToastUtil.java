/*
 * Shows a short toast unless the text is null, empty or only whitespace.
 */
package com.fenrilio.helper.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

	public static void show(Context context, CharSequence text) {
		if (text == null || text.toString().trim().equals(""))
			return;
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

}
