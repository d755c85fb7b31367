/*
 * Builds a request holding uid and sid; parser always fills success and message, and reads the
 * shopcartnum count only when success is "1".
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="shopcart_del.php")
public class ShopcartDeleteJson extends MyAsyPost<ShopcartDeleteJson.Info> {

	public ShopcartDeleteJson(String uid,String sid, ResultListener<Info> rl) {
		super(rl);
		this.uid = uid;
		this.sid = sid;
	}

	public static class Info {
		public String success;
		public String message;
		public String shopcartnum;

	}

	public String uid;
	public String sid;

	@Override
	protected Info parser(JSONObject json) {
		Info info = new Info();
		info.success = json.optString("success");
		info.message = json.optString("message");
		// For a reply such as {"success":"0","message":"x"}, success is "0", message is "x" and
		// shopcartnum stays null, so callers must check success before using the count.
		if(info.success.equals("1")){
			info.shopcartnum = json.optString("shopcartnum");

		}
		return info;
	}


}
