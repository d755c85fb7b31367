package com.fenrilio.helper.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {

	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch(PackageManager.NameNotFoundException exception) {
			// On lookup failure only the package name is set, so versionCode is 0 and versionName
			// is null.
			PackageInfo info = new PackageInfo();
			info.packageName = context.getPackageName();
			return info;
		}
	}

}
