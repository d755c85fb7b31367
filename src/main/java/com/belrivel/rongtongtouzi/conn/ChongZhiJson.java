/*
 * Top-up request for the CHONGZHI path, holding mobile, jine, ejpassword and ky_or_kz. parser
 * turns the reply into an Info with status and message, plus orderlistnum and jine on success.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.CHONGZHI)
public class ChongZhiJson extends MyAsyPost<ChongZhiJson.Info> {
    public String mobile;

    public String jine;


    public String ejpassword;

    public String ky_or_kz;

    public ChongZhiJson(String mobile, String jine, String ejpassword,String ky_or_kz, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
        this.jine = jine;
        this.ejpassword = ejpassword;
        this.ky_or_kz = ky_or_kz;

    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = new Info();
        // orderlistnum and jine are read only when success is "1" and stay null otherwise. success
        // and message are always filled, as empty strings when their keys are absent.
        if (jsonObject.optString("success").equals("1")) {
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
