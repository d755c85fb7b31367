/*
 * POST request holding mobile, pmobile, password, ejpassword and yzm; parser returns success and
 * message, plus uid when success is "1".
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

/**
 * Describe:注册
 */

@Signed(signature = "regist.php")
public class RegistJson extends MyAsyPost<RegistJson.Info> {
    public String mobile;
    public String pmobile;
    public String password;
    public String ejpassword;
    public String yzm;

    /**
     * Five String parameters in fixed order; swapping password and ejpassword would compile
     * unnoticed.
     */
    public RegistJson(String mobile, String pmobile, String password, String ejpassword, String yzm, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
        this.pmobile = pmobile;
        this.password = password;
        this.ejpassword = ejpassword;
        this.yzm = yzm;
    }

    @Override
    protected Info parser(JSONObject object) {
        Info info = new Info();
        // uid is read only on success, so a failed reply leaves it null rather than "".
        if ("1".equals(object.optString("success"))) {
            info.uid = object.optString("uid");
        }
        info.success = object.optString("success");
        info.message = object.optString("message");
        return info;
    }


    public static class Info {
        public String uid;
        public String success;
        public String message;

    }


}
