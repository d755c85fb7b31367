/*
 * Builds a parameterless MyAsyGet request; parser returns an Info with banben and android when
 * success is "1", and null otherwise.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="banben.php")
public class VersionJson extends MyAsyGet<VersionJson.Info> {

	public VersionJson(ResultListener<Info> rl) {
		super(rl);
	}

	public static class Info {
		public String banben;
		public String android;
	}

	@Override
	protected Info parser(JSONObject json) {
		Info info = null;
		if(json.optString("success").equals("1")){
			info = new Info();
			info.banben = json.optString("banben");
			info.android = json.optString("android");
		}
		return info;
	}
}
