/*
 * MD5 of a string to lowercase hex, with the charset used to encode it chosen by the caller.
 */
package com.fenrilio.helper.util;

import java.security.MessageDigest;

public final class Md5Util {

	private static final String HEX_DIGITS[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c",
			"d", "e", "f" };

	/**
	 * A null or empty charset uses the platform default; if hashing throws, such as for an unknown
	 * charset, the unhashed copy comes back, and null input gives null.
	 */
	public static String md5(String origin, String charsetname) {
		String resultString = null;
		try {
			resultString = new String(origin);
			MessageDigest md = MessageDigest.getInstance("MD5");
			if (charsetname == null || "".equals(charsetname))
				resultString = toHex(md.digest(resultString.getBytes()));
			else
				resultString = toHex(md.digest(resultString.getBytes(charsetname)));
		} catch (Exception exception) {
		}
		return resultString;
	}

	private static String toHex(byte bytes[]) {
		StringBuffer retString = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
			retString.append(byteToHex(bytes[i]));
		return retString.toString();
	}

	/**
	 * Maps a signed byte to two hex digits: -16 becomes 240, and 240/16=15 with 240%16=0 gives
	 * "f0".
	 */
	private static String byteToHex(byte b) {
		int n = b;
		if (n < 0)
			n += 256;
		int d1 = n / 16;
		int d2 = n % 16;
		return (new StringBuilder()).append(HEX_DIGITS[d1]).append(HEX_DIGITS[d2]).toString();
	}
}
