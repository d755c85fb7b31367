package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.d;
import com.fenrilio.helper.request.b;

import org.json.JSONObject;

@d(a="yhxy.php")
public class UseragreementJson extends MyAsyGet<UseragreementJson.Info> {

	public UseragreementJson(b<Info> rl) {
		super(rl);
	}

	public static class Info {
		public String success;
		public String link;

	}

	@Override
	protected Info parser(JSONObject json) {
		Info info = new Info();
		// Constant-first equals; link stays null unless success is "1".
		if ("1".equals(json.optString("success"))) {
			info.link = json.optString("link");
		}
		info.success = json.optString("success");
		return info;
	}
}
