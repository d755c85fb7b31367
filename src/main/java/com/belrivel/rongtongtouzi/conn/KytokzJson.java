/*
 * Request for the KYTOKZ path holding mobile, jine and ejpassword. parser builds the same Info
 * shape as ChongZhiJson, reading orderlistnum and jine only on success.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.KYTOKZ)
public class KytokzJson extends MyAsyPost<KytokzJson.Info> {
    public String mobile;
    public String jine;
    public String ejpassword;

    public KytokzJson(String mobile, String jine, String ejpassword, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
        this.jine = jine;
        this.ejpassword = ejpassword;

    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = new Info();
        // The literal is on the left of equals, which gives the same result as the reverse order
        // here, since optString returns an empty string rather than null for a missing key.
        if ("1".equals(jsonObject.optString("success"))) {
            info.orderlistnum = jsonObject.optString("orderlistnum");
            info.jine = jsonObject.optString("jine");
        }
        info.success = jsonObject.optString("success");
        info.message = jsonObject.optString("message");

        return info;
    }

    public static class Info {
        public String success;


        public String orderlistnum;


        public String jine;
        public String message;

    }
}
