/*
 * Request for the KZTOKY path, the reverse of KytokzJson according to Conn's notes, holding
 * mobile, jine and ejpassword. Unlike KytokzJson, its Info has only success and message.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.KZTOKY)
public class KztokyJson extends MyAsyPost<KztokyJson.Info> {
    public String mobile;
    public String jine;
    public String ejpassword;

    public KztokyJson(String mobile, String jine, String ejpassword, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
        this.jine = jine;
        this.ejpassword = ejpassword;

    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = new Info();
        // There is no success branch, so a new Info with both strings is always returned.
        info.success = jsonObject.optString("success");
        info.message = jsonObject.optString("message");

        return info;
    }

    public static class Info {
        public String success;


        public String message;
    }
}
