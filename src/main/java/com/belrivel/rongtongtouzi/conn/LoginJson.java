/*
 * Login request for the LOGIN path holding mobile and password. parser returns an Info whose uid,
 * mobile and shopcartnum are set only when success is "1".
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.LOGIN)
public class LoginJson extends MyAsyPost<LoginJson.Info> {

    public String mobile;

    public String password;


    public LoginJson(String mobile, String password, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
        this.password = password;


    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = new Info();
        // On failure, uid, mobile and shopcartnum remain null, while success and message are
        // copied for both outcomes. success must therefore be tested before uid is used.
        if ("1".equals(jsonObject.optString("success"))) {
            info.uid = jsonObject.optString("uid");
            info.mobile = jsonObject.optString("mobile");
            info.shopcartnum = jsonObject.optString("shopcartnum");

        }
        info.success = jsonObject.optString("success");
        info.message = jsonObject.optString("message");
        return info;
    }

    public static class Info {
        public String success;

        public String uid;

        public String mobile;

        public String shopcartnum;

        public String message;
    }
}
