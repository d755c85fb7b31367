/*
 * Builds a request holding one mobile value; parser turns the JSON reply into an Info with success
 * and message, and the listener goes to the superclass.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="sendSMS.php")
public class SendMessageJson extends MyAsyPost<SendMessageJson.Info> {

	public SendMessageJson(String mobile, ResultListener<Info> rl) {
		super(rl);
		this.mobile = mobile;
	}

	public static class Info {
		public String success;
		public String message;
	}

	public String mobile;

	@Override
	protected Info parser(JSONObject json) {
		Info info = new Info();
		// optString gives an empty string for a missing key, so success and message are never
		// null.
		info.success = json.optString("success");
		info.message = json.optString("message");
		return info;
	}
}
