/*
 * Base for a typed HTTP request whose subclasses supply buildRequest and a JSON parser. execute
 * passes the request to the shared NetworkClient. That client later calls buildRequest off the
 * main thread, then parser(Response), and reports to listener with TOAST as the message. The four
 * codecs, when set, encrypt or decrypt payloads and annotation values.
 */
package com.fenrilio.helper.request;

import android.content.Context;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenrilio.helper.crypto.Codec;

import java.lang.reflect.Field;

import org.json.JSONObject;

abstract class ApiRequest<T> {
	
	protected ResultListener<T> listener;
	protected Codec<String, String> SECRET_REQUEST, SECRET_RESPONSE, SECRET_INLET, SECRET_SERVER;
	protected String TOAST = "";
	protected Context context;
	
	public ApiRequest(ResultListener<T> listener) {
		this.listener = listener;
	}
	
	abstract Request buildRequest();
	
	/**
	 * Defaults: dialog shown, request code 0.
	 */
	public void execute(Context context) {
		execute(context, true, 0);
	}
	
	public void execute(Context context, boolean showDialog) {
		execute(context, showDialog, 0);
	}
	
	public void execute(Context context, int requestCode) {
		execute(context, true, requestCode);
	}
	
	public void execute(Context context, boolean showDialog, int requestCode) {
		NetworkClient networkClient = NetworkClient.getInstance();
		this.context = context;
		networkClient.executeRequest(context, this, showDialog, requestCode);
	}
	
	/**
	 * Nulls only fields declared by the runtime class itself, not inherited ones. Fields that
	 * reject null, such as primitives, keep their value because the exception is ignored.
	 */
	public void clear() {
		Field[] fields = getClass().getDeclaredFields();
		for(Field field : fields) {
			try {
				field.set(this, null);
			} catch(Exception exception) {
				
			}
		}
	}
	
	protected boolean skipSecret(String name) {
		return false;
	}
	
	/**
	 * Reads the body once and decrypts it when SECRET_RESPONSE is set, then passes the JSON to
	 * parser(JSONObject). Any failure returns null, which the client reports as failure.
	 */
	protected T parser(Response response) {
		try {
			String string = NetworkClient.getInstance().log(getClass().toString() + "->response", response.body().string());
			if(SECRET_RESPONSE != null) {
				string = NetworkClient.getInstance().log(getClass().toString() + "->response", SECRET_RESPONSE.decrypt(string));
			}
			JSONObject json = new JSONObject(string);
			return parser(json);
		} catch(Exception exception) {
			TOAST = "";
			exception.printStackTrace();
		}
		return null;
	}
	
	protected T parser(JSONObject json) {
		return null;
	}
	
}
