/*
 * Builds a parameterless MyAsyGet request; parser fills link only when success is "1" and always
 * sets success, so a failure yields link null.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="yhxy.php")
public class UseragreementJson extends MyAsyGet<UseragreementJson.Info> {

	public UseragreementJson(ResultListener<Info> rl) {
		super(rl);
	}

	public static class Info {
		public String success;
		public String link;

	}

	@Override
	protected Info parser(JSONObject json) {
		Info info = new Info();
		if ("1".equals(json.optString("success"))) {
			info.link = json.optString("link");
		}
		info.success = json.optString("success");
		return info;
	}
}
