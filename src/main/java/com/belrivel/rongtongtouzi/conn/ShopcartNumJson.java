/*
 * Builds a request holding sid and num; parser copies the success and message strings from any
 * reply into an Info without checking them.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="shopcart_num.php")
public class ShopcartNumJson extends MyAsyPost<ShopcartNumJson.Info> {

	public ShopcartNumJson(String sid,String num, ResultListener<Info> rl) {
		super(rl);
		this.sid = sid;
		this.num = num;
	}

	public static class Info {
		public String success;
		public String message;

	}

	public String sid;
	public String num;

	@Override
	protected Info parser(JSONObject json) {
		Info info = new Info();
		info.success = json.optString("success");
		info.message = json.optString("message");
		return info;
	}


}
