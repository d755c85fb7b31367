/*
 * POST request holding one mobile number; on success Gson fills Info with mobile, bankson,
 * username, email, bank and banknum from the reply.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = "member_info.php")
public class PersonalinfoJson extends MyAsyPost<PersonalinfoJson.Info> {
    public String mobile;

    public PersonalinfoJson(String mobile, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
    }

    @Override
    protected Info parser(JSONObject object) {
        // Failure returns this empty Info rather than null, with only success and message set
        // below.
        Info info = new Info();
        if ("1".equals(object.optString("success"))){
            info = new Gson().fromJson(object.toString(), Info.class);
        }
        // Set after Gson so the flag and message always come from the reply's own keys.
        info.success = object.optString("success");
        info.message = object.optString("message");
        return info;
    }


    public static class Info {
        public String success;
        public String mobile;//手机号
        public String bankson;//卡类型
        public String username;//持卡人
        public String email;//邮箱
        public String bank;//银行
        public String banknum;//卡号
        public String message;
    }


}
