/*
 * Password reset request for the FINDPASSWORD path, holding mobile, password, ejpassword and yzm.
 * parser returns the reply's success and message without interpreting them.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.FINDPASSWORD)
public class FindpasswordJson extends MyAsyPost<FindpasswordJson.Info> {
    public String mobile;
    public String password;
    public String ejpassword;
    public String yzm;

    /**
     * All four values are stored as given, and nothing here checks that they are non-empty or that
     * password and ejpassword differ.
     */
    public FindpasswordJson(String mobile, String password, String ejpassword, String yzm, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
        this.password = password;
        this.ejpassword = ejpassword;
        this.yzm = yzm;

    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = new Info();
        info.success = jsonObject.optString("success");
        info.message = jsonObject.optString("message");
        return info;
    }
    public static class Info {
        public String success;


        public String message;
    }
}
