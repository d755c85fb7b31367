package com.fenrilio.helper.request;

import com.squareup.okhttp.FormEncodingBuilder;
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
public class PostRequest<T> extends ApiRequest<T> {
	
	public PostRequest(ResultListener<T> listener) {
		super(listener);
	}

	@Override
	Request buildRequest() {
		Class<?> clazz = this.getClass();
		Enabled enabled = clazz.getAnnotation(Enabled.class);
		CacheControl cacheControl = clazz.getAnnotation(CacheControl.class);
		Signed signed = clazz.getAnnotation(Signed.class);
		Authorized authorized = clazz.getAnnotation(Authorized.class);
		Secret secret = clazz.getAnnotation(Secret.class);
		Encoding encoding = clazz.getAnnotation(Encoding.class);
		FormEncodingBuilder body = new FormEncodingBuilder();
		JSONObject json = new JSONObject();
		// getDeclaredFields covers only the runtime class's own fields, in no set order. A field
		// that can't be read is logged and left out, and the rest still go.
		for(Field field : clazz.getDeclaredFields()) {
			try {
				String name = field.getName();
				Object value = field.get(this);
				if(GetRequest.isValueSendable(value, enabled)) {
					// With SECRET_REQUEST set, fields not skipped by skipSecret go into one JSON
					// object instead of the form.
					if(SECRET_REQUEST != null && !skipSecret(name)) {
						json.put(name, value);
					} else {
						String string = GetRequest.sendableText(value);
						body.addEncoded(name, encoding.enabled() ? URLEncoder.encode(string, encoding.charset()) : string);
					}
				}
			} catch(Exception exception) {
				exception.printStackTrace();
			}
		}
		// That JSON is encrypted and sent as a single UTF-8 URL-encoded field named by the Secret
		// key. If this throws, the request goes without that field.
		if(SECRET_REQUEST != null) {
			try {
				body.addEncoded(secret.key(), URLEncoder.encode(SECRET_REQUEST.encrypt(NetworkClient.getInstance().log(getClass().toString() + "->post", json.toString())), "UTF-8"));
			} catch(Exception exception) {}
		}
		// The URL is the Authorized token followed by the Signed signature, each decrypted when
		// its key is set; a missing annotation adds nothing. Cache-Control is the directive alone,
		// or "directive=maxAge" when maxAge isn't 0. Each value used is what log returns.
		return new Request.Builder().header("Cache-Control", NetworkClient.getInstance().log(getClass().toString() + "->post", cacheControl.directive() + (cacheControl.maxAge() == 0 ? "" : "=" + cacheControl.maxAge()))).url(NetworkClient.getInstance().log(getClass().toString() + "->post", (authorized == null ? "" : (SECRET_SERVER == null ? authorized.token() : SECRET_SERVER.decrypt(authorized.token()))) + (signed == null ? "" : (SECRET_INLET == null ? signed.signature() : SECRET_INLET.decrypt(signed.signature()))))).post(body.build()).build();
	}
	
}
