/*
 * POST request holding mobile, jine and ejpassword; parser reduces the reply to success and
 * message.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

/**
 * Describe:预约消费
 */
@Signed(signature = "yuyue.php")
public class PreparedcomsumptionJson extends MyAsyPost<PreparedcomsumptionJson.Info> {
    public String mobile;
    public String jine;
    public String ejpassword;

    /**
     * All three values are stored as given, in this order; nothing is checked.
     */
    public PreparedcomsumptionJson(String mobile, String jine, String ejpassword, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
        this.jine = jine;
        this.ejpassword = ejpassword;
    }

    @Override
    protected Info parser(JSONObject object) {
        // Never null; missing keys become "" so a test for "1" fails without throwing.
        Info info = new Info();
        info.success = object.optString("success");
        info.message = object.optString("message");
        return info;
    }


    public static class Info {
        public String success;
        public String message;

    }


}
