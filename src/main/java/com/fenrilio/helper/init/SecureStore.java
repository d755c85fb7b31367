/*
 * Store for the encrypted activation values. Its name comes from the seed plus uid, and its entry
 * keys are the DeviceStore identifiers, so entries are found again only while those identifiers
 * stay the same.
 */
package com.fenrilio.helper.init;

import android.content.Context;

class SecureStore extends StoreBase {

	private DeviceStore storage;

	public SecureStore(Context context, DeviceStore storage) {
		super(context, HashUtil.md5Rounds(storage.getSeed() + storage.getUid(), 5));
		this.storage = storage;
	}

	public void setUid(String str) {
		putString(storage.getUid(), str);
	}

	/**
	 * A missing uid reads as the expired state encrypted with Initializer.keyCodec, so keyCodec
	 * must be set before this is called; a missing session likewise reads as an encrypted "0".
	 */
	public String getUid() {
		return getString(storage.getUid(),
				Initializer.keyCodec.encryptString(String.valueOf(StateConstants.EXPIRED.value())));
	}

	public void setToken(String str) {
		putString(storage.getToken(), str);
	}

	public String getToken() {
		return getString(storage.getToken(), "0");
	}

	public void setSession(String str) {
		putString(storage.getSession(), str);
	}

	public String getSession() {
		return getString(storage.getSession(), Initializer.keyCodec.encryptString("0"));
	}

	public void setDeviceHash(String str) {
		putString(storage.getDeviceHash(), str);
	}

	public String getDeviceHash() {
		return getString(storage.getDeviceHash(), "");
	}

}
