/*
 * Wraps a javax.crypto Cipher built from a transformation string, so strings can be encrypted to
 * Base64 text and decrypted back. The key and IV come from plain strings, zero-padded or cut to
 * the sizes the algorithm needs. Both operations re-initialise the one shared cipher, and any
 * failure is printed and gives an empty string.
 */
package com.fenrilio.helper.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherCodec implements Codec {

	private Cipher cipher;
	private SecretKeySpec keySpec;
	private IvParameterSpec ivSpec;

	@Override
	public Object encrypt(String src) {
		return encryptString(src);
	}

	@Override
	public Object decrypt(String desc) {
		return decryptString(desc);
	}

	/**
	 * Splits one string into a key from characters 0–14 and an IV from characters 16–30, so the
	 * parameter needs at least 31 characters or substring throws.
	 */
	public CipherCodec(String param, String transformation) {
		this(param.substring(0, 15), param.substring(16, 31), transformation);
	}

	public CipherCodec(String key, String iv, String transformation) {
		try {
			String algorithm = transformation.split("/")[0];
			cipher = Cipher.getInstance(transformation);
			// AES gets a 16-byte key and IV; any other algorithm gets a 24-byte key and an 8-byte
			// IV, the sizes DESede uses.
			keySpec = new SecretKeySpec(padKey(key, algorithm.equals("AES") ? 16 : 24), algorithm);
			ivSpec = new IvParameterSpec(padKey(iv, algorithm.equals("AES") ? 16 : 8));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String encryptString(String clearString) {
		String encrypted = "";
		try {
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			encrypted = new String(Base64.encode(cipher.doFinal(clearString.getBytes()), Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encrypted;
	}

	public String decryptString(String encryptedString) {
		String clearString = "";
		try {
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			clearString = new String(cipher.doFinal(Base64.decode(encryptedString.getBytes(), Base64.DEFAULT)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clearString;
	}

	/**
	 * Copies the string's bytes into a zero-filled array: "abc" at length 16 gives 3 bytes then 13
	 * zeros, and longer input is cut to length.
	 */
	private byte[] padKey(String string, int length) {
		byte[] bytes = string.getBytes();
		byte[] padded = new byte[length];
		for (int i = 0; i < bytes.length && i < padded.length; i++) {
			padded[i] = bytes[i];
		}
		return padded;
	}

}
