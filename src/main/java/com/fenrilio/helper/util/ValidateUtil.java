package com.fenrilio.helper.util;

import java.util.regex.Pattern;

public class ValidateUtil {

	/**
	 * Eleven digits: 1, then 3 to 9, then nine more. \d matches ASCII digits only.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * The domain needs at least one dot, so "a@localhost" fails.
	 */
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean isMobile(String string) {
		return string != null && MOBILE.matcher(string).matches();
	}

	public static boolean isEmail(String string) {
		return string != null && EMAIL.matcher(string).matches();
	}

}
