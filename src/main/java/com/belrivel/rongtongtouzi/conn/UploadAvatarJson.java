/*
 * Builds a request holding mobile and header; parser returns an Info with the avatar string only
 * when success is "1" and null otherwise.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="header.php")
public class UploadAvatarJson extends MyAsyPost<UploadAvatarJson.Info> {

	public UploadAvatarJson(String mobile,String header, ResultListener<UploadAvatarJson.Info> rl) {
		super(rl);
		this.mobile = mobile;
		this.header = header;
	}

	public static class Info {
		public String avatar;
	}

	public String mobile;
	public String header;

	@Override
	protected UploadAvatarJson.Info parser(JSONObject json) {
		// Starts as null so any other success value, a missing key included, makes parser return
		// null instead of an empty Info.
		Info info = null;
		if(json.optString("success").equals("1")){
			info = new Info();
			info.avatar = json.optString("avatar");
		}
		return info;
	}
}
