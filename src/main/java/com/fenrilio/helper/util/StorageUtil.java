/*
 * Compares Environment's external storage state with MEDIA_MOUNTED alone, so a read-only mount
 * counts as not mounted.
 */
package com.fenrilio.helper.util;

import android.os.Environment;

public final class StorageUtil {

	/** 用来判断sdcard是否存在 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
