/*
 * POST request holding one mobile number; a successful reply is mapped by Gson onto Info's
 * username, avatar, the *_point fields and allnum.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

/**
 * Describe:固化个人信息
 */

@Signed(signature = "member.php")
public class PersonalJson extends MyAsyPost<PersonalJson.Info> {
    public String mobile;

    public PersonalJson(String mobile, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
    }

    @Override
    protected Info parser(JSONObject object) {
        // Kept when success is not "1", so the result is never null and its data fields stay null.
        Info info = new Info();
        if ("1".equals(object.optString("success"))){
            info = new Gson().fromJson(object.toString(), Info.class);
        }
        // Reapplied after mapping so both outcomes carry success and message from the raw reply.
        info.success = object.optString("success");
        info.message = object.optString("message");
        return info;
    }


    public static class Info {
        public String success;
        public String username;
        public String avatar;
        public String cf_point;
        public String kz_point;
        public String xf_point;
        public String ky_point;
        public String allnum;
        public String message;
    }


}
