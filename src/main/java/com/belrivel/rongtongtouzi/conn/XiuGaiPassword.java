/*
 * Builds a raw-typed request holding mobile and four password strings; parser stores the reply's
 * message in the inherited TOAST field and signals the outcome only through the returned value.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="edit_password.php")
public class XiuGaiPassword extends MyAsyPost {

	public XiuGaiPassword(String mobile, String oldpassword,String oldejpassword,String password,String ejpassword, ResultListener rl) {
		super(rl);
		this.mobile = mobile;
		this.oldpassword = oldpassword;
		this.oldejpassword = oldejpassword;
		this.password = password;
		this.ejpassword = ejpassword;
	}

	public String mobile;
	public String oldpassword;
	public String oldejpassword;
	public String password;
	public String ejpassword;

	@Override
	protected Object parser(JSONObject json) {
		// Assigned before the success check so the message is kept for both outcomes.
		TOAST = json.optString("message");
		// Returns an empty string when success is "1" and null otherwise, so callers can only tell
		// the outcome by whether the result is null.
		return json.optString("success").equals("1") ? "" : null;
	}
}
