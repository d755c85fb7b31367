/*
 * Builds a request holding orderlistnum and jine; parser copies seven values from the reply into
 * an Info whose field names differ from the JSON keys, with no success check, so every reply
 * yields an Info.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="wxpay/wxpay_pre.php")
public class WeixinJson extends MyAsyPost<WeixinJson.Info> {

	public WeixinJson(String orderlistnum,String jine, ResultListener<Info> rl) {
		super(rl);
		this.orderlistnum = orderlistnum;
		this.jine = jine;
	}

	public static class Info {
		public String appId;
		public String partnerId;
		public String prepayId;
		public String packageValue;
		public String nonceStr;
		public String timeStamp;
		public String sign;
	}

//	orderlistnum	订单号
//	jine	价格

	public String orderlistnum;
	public String jine;

	@Override
	protected Info parser(JSONObject json) {
		Info info = new Info();
		// Each lowercase JSON key maps to a camel-case field here, so a renamed key on either side
		// must be changed in this method; missing keys give empty strings, not null.
		info.appId = json.optString("appid");
		info.partnerId = json.optString("partnerid");
		info.prepayId = json.optString("prepayid");
		// The key "package" is a Java keyword and cannot be a field name, hence packageValue.
		info.packageValue = json.optString("package");
		info.nonceStr = json.optString("noncestr");
		info.timeStamp = json.optString("timestamp");
		info.sign = json.optString("sign");
		return info;
	}
}
