/*
 * CipherCodec fixed to DESede/CBC/PKCS7Padding, so the key is 24 bytes and the IV 8.
 */
package com.fenrilio.helper.init;

import com.fenrilio.helper.crypto.CipherCodec;

class DesCodec extends CipherCodec {

	public DesCodec(String key) {
		super(key, "DESede/CBC/PKCS7Padding");
	}

}
