/*
 * Remote request task that carries the app key, package hash and platform. It sets two codecs
 * keyed from hashed annotation class names and parses the JSON reply into a ConfigResult.
 */
package com.fenrilio.helper.init;

import com.fenrilio.helper.annotation.Authorized;
import com.fenrilio.helper.annotation.Signed;

import org.json.JSONObject;

class RemoteConfig extends CallbackTask {

	public String appKey;
	public String packageHash;
	public String platform = "android";

	public RemoteConfig(CallbackListener<ConfigResult> callback) {
		super(callback);
		SECRET_SERVER = new AesCodec(HashUtil.md5Rounds(Authorized.class.toString(), 6));
		SECRET_INLET = new DesCodec(HashUtil.md5Rounds(Signed.class.toString(), 5));
	}

	@Override
	protected Object parser(JSONObject result) {
		return parseConfig(result);
	}

	// 解析返回得JSON
	protected ConfigResult parseConfig(JSONObject object) {
		ConfigResult result = null;
		// Only code "1" yields a result, with post time and cycle copied as strings; any other
		// code, or a missing one that optString returns as "", gives null.
		String code = object.optString("code");

		if (code.equals("1")) {
			result = new ConfigResult();
			result.postTime = object.optString("posttime");
			result.cycle = object.optString("cycle");
			TOAST = "";
		} else {
			TOAST = "";
		}
		return result;
	}

	public static class ConfigResult {
		public String postTime;
		public String cycle;
	}

}
