/*
 * Generic contract for turning a string into an encrypted form and back; CipherCodec implements it
 * raw, so both return Object.
 */
package com.fenrilio.helper.crypto;

public interface Codec<T, Y> {

	public T encrypt(String src);

	public Y decrypt(String desc);

}
