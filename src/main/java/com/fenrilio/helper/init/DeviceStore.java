/*
 * Store, named from the package name hashed four times, that lazily creates and persists
 * per-install identifiers. Each identifier getter reads its one-letter key. When that key is
 * empty, the getter derives a value by hashing the seed a different number of rounds (5 to 8) and
 * saves it, so later calls return the same string.
 */
package com.fenrilio.helper.init;

import android.content.Context;

import com.fenrilio.helper.util.PackageHelper;

import java.util.Random;

class DeviceStore extends StoreBase {

	public DeviceStore(Context context) {
		super(context, HashUtil.md5Rounds(PackageHelper.getPackageInfo(context).packageName, 4));
	}

	public String getUid() {
		String uid = getString("a", "");

		if (uid.equals("")) {
			uid = HashUtil.md5Rounds(String.valueOf(getSeed()), 5);
			putString("a", uid);
		}

		return uid;
	}

	public String getToken() {
		String token = getString("b", "");

		if (token.equals("")) {
			token = HashUtil.md5Rounds(String.valueOf(getSeed()), 6);
			putString("b", token);
		}

		return token;
	}

	public String getSession() {
		String session = getString("c", "");

		if (session.equals("")) {
			session = HashUtil.md5Rounds(String.valueOf(getSeed()), 7);
			putString("c", session);
		}

		return session;
	}

	public String getDeviceHash() {
		String signature = getString("d", "");

		if (signature.equals("")) {
			signature = HashUtil.md5Rounds(String.valueOf(getSeed()), 8);
			putString("d", signature);
		}

		return signature;
	}

	/**
	 * Returns the stored salt, or the seed's MD5 on the first call, then stores the MD5 of what it
	 * returned: the first call returns md5(seed), the second md5(md5(seed)), and so on.
	 */
	public String getSalt() {
		String salt = getString("e", HashUtil.md5(String.valueOf(getSeed())));

		putString("e", HashUtil.md5(salt));

		return salt;
	}

	/**
	 * A stored -1 means no seed yet; a generated seed is saved so that later calls reuse it.
	 */
	public int getSeed() {
		int seed = getInt("f", -1);

		if (seed == -1) {
			seed = new Random(999999).nextInt();
			putInt("f", seed);
		}

		return seed;
	}

}
