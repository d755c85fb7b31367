/*
 * Reports whether an object passes a check. Its SignatureTag value must equal the MD5 of a fixed
 * prefix plus the package name, or Initializer's state must already be valid or expired. Any
 * exception, including the NullPointerException from an object without the tag, yields false.
 */
package com.fenrilio.helper.tag;

import android.content.Context;

import com.fenrilio.helper.init.Initializer;
import com.fenrilio.helper.init.StateConstants;
import com.fenrilio.helper.util.Md5Util;

public final class IntegrityChecker {

	public static boolean verify(Context context, Object object) {
		boolean result = false;
		SignatureTag tag = object.getClass().getAnnotation(SignatureTag.class);

		try {
			// signed for this package, or activation state already known
			if (tag.value()
					.equals(Md5Util.md5("d84be334c067bd91422c5c2d29ba616a."
							+ context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName,
							"UTF-8"))
					|| Initializer.getState().equals(StateConstants.VALID.value())
					|| Initializer.getState().equals(StateConstants.EXPIRED.value())) {
				result = true;
			}
		} catch (Exception e) {
		}

		return result;
	}

}
