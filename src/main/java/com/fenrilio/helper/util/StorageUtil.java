package com.fenrilio.helper.util;

import android.os.Environment;

public final class StorageUtil {

	/** 用来判断sdcard是否存在 */
	public static boolean isExternalStorageMounted() {
		String ext_stroge_state = Environment.getExternalStorageState();
		return ext_stroge_state.equals(Environment.MEDIA_MOUNTED);
	}
}
