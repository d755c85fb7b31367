/*
 * Turns a request's own declared fields into a GET URL. Without SECRET_REQUEST, every sendable
 * field becomes a name-value pair. With it, the fields go into one JSON object that is encrypted
 * and sent under a single key, except the names skipSecret picks, which stay plain. The URL is the
 * authorized token, then the signature, each decrypted when its codec is set, then the query start
 * and the query. A Cache-Control header comes from the class annotation.
 */
package com.fenrilio.helper.request;

import com.squareup.okhttp.Request;
import com.fenrilio.helper.annotation.Authorized;
import com.fenrilio.helper.annotation.CacheControl;
import com.fenrilio.helper.annotation.Deferred;
import com.fenrilio.helper.annotation.Enabled;
import com.fenrilio.helper.annotation.Encoding;
import com.fenrilio.helper.annotation.Legacy;
import com.fenrilio.helper.annotation.QueryFormat;
import com.fenrilio.helper.annotation.Secret;
import com.fenrilio.helper.annotation.Signed;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import org.json.JSONObject;

@CacheControl
@Encoding
@Deferred
@Legacy
@Enabled
@Secret
@QueryFormat
public class GetRequest<T> extends ApiRequest<T> {
	
	public GetRequest(ResultListener<T> listener) {
		super(listener);
	}

	@Override
	Request buildRequest() {
		String plainPairs = "";
		Class<?> clazz = this.getClass();
		Enabled enabled = clazz.getAnnotation(Enabled.class);
		CacheControl cacheControl = clazz.getAnnotation(CacheControl.class);
		Signed signed = clazz.getAnnotation(Signed.class);
		Authorized authorized = clazz.getAnnotation(Authorized.class);
		Secret secret = clazz.getAnnotation(Secret.class);
		Encoding encoding = clazz.getAnnotation(Encoding.class);
		QueryFormat queryFormat = clazz.getAnnotation(QueryFormat.class);
		// getDeclaredFields covers only fields declared by the runtime subclass, so inherited
		// fields such as the codecs are never sent. A field that cannot be read is skipped after
		// its stack trace prints.
		Field[] fields = clazz.getDeclaredFields();
		String query;
		if(SECRET_REQUEST != null) {
			JSONObject json = new JSONObject();
			for(Field field : fields) {
				try {
					String name = field.getName();
					Object value = field.get(this);
					if(isValueSendable(value, enabled)) {
						if(skipSecret(name)) {
							// fields excluded from encryption are sent as plain query pairs
							if(value instanceof String) {
								if(encoding.enabled()) {
									value = encodeValue((String)value, encoding.charset());
								}
							} else {
								value = sendableText(value);
							}
							plainPairs = plainPairs + name + queryFormat.keyValueSeparator() + value + queryFormat.pairDelimiter();
						} else {
							json.put(field.getName(), value);
						}
					}
				} catch(Exception exception) {
					exception.printStackTrace();
				}
			}
			query = "";
			try {
				// If encryption or encoding throws, query stays empty. Plain pairs follow the
				// encrypted value after one delimiter, with their last character dropped.
				query = secret.key() + queryFormat.keyValueSeparator() + URLEncoder.encode(SECRET_REQUEST.encrypt(NetworkClient.getInstance().log(getClass().toString() + "->get", json.toString())), "UTF-8") + (plainPairs.length() == 0 ? "" : (queryFormat.pairDelimiter() + plainPairs.substring(0, plainPairs.length() - 1)));
			} catch(Exception exception) {}
		} else {
			String pairs = "";
			for(Field field : fields) {
				try {
					Object value = field.get(this);
					if(isValueSendable(value, enabled)) {
						if(value instanceof String) {
							if(encoding.enabled()) {
								value = encodeValue((String)value, encoding.charset());
							}
						} else {
							value = sendableText(value);
						}
						pairs = pairs + field.getName() + queryFormat.keyValueSeparator() + value + queryFormat.pairDelimiter();
					}
				} catch(Exception exception) {
					exception.printStackTrace();
				}
			}
			// Drops the final character: with separator "=" and delimiter "&", fields a="x" and
			// b=5 build "a=x&b=5&", which becomes "a=x&b=5".
			query = pairs.length() == 0 ? "" : pairs.substring(0, pairs.length() - 1);
		}
		// A maxAge of 0 leaves the bare directive, while directive "max-age" with maxAge 60 gives
		// "max-age=60". Each log call returns its input, so it can wrap values inline.
		return new Request.Builder().header("Cache-Control", NetworkClient.getInstance().log(getClass().toString() + "->get", cacheControl.directive() + (cacheControl.maxAge() == 0 ? "" : "=" + cacheControl.maxAge()))).url(NetworkClient.getInstance().log(getClass().toString() + "->get", (authorized == null ? "" : (SECRET_SERVER == null ? authorized.token() : SECRET_SERVER.decrypt(authorized.token()))) + (signed == null ? "" : (SECRET_INLET == null ? signed.signature() : SECRET_INLET.decrypt(signed.signature()))) + queryFormat.queryStart() + query)).build();
	}
	
	/**
	 * True for any non-null value. A null counts only when enabled.enabled() is true, because the
	 * ternary then substitutes a non-null empty string.
	 */
	static boolean isValueSendable(Object object, Enabled enabled) {
		return (object == null && enabled.enabled() ? "" : object) != null;
	}

	/** A sendable value as text: a null that may be sent goes out empty. */
	static String sendableText(Object object) {
		return object == null ? "" : String.valueOf(object);
	}
	
	private String encodeValue(String string, String charset) {
		String temp = "";
		try {
			temp = URLEncoder.encode(string, charset);
		} catch(Exception exception) {}
		return temp;
	}
	
}
