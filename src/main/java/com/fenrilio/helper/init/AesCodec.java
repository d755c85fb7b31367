/*
 * CipherCodec fixed to AES/CBC/PKCS5Padding, with key and IV cut from one string and value-named
 * aliases for the string methods.
 */
package com.fenrilio.helper.init;

import com.fenrilio.helper.crypto.CipherCodec;

class AesCodec extends CipherCodec {

	public AesCodec(String key) {
		super(key, "AES/CBC/PKCS5Padding");
	}

	public String encryptValue(String srcValue) {
		return encryptString(srcValue);
	}

	public String decryptValue(String desValue) {
		return decryptString(desValue);
	}

}
