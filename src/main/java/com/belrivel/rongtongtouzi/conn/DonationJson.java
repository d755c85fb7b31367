/*
 * Transfer request for the ZHUANZENG path, holding mobile, jine, ejpassword, zz_mobile and
 * zz_username. parser returns only success and message.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.ZHUANZENG)
public class DonationJson extends MyAsyPost<DonationJson.Info> {
    public String mobile;
    public String jine;
    public String ejpassword;
    public String zz_mobile;
    public String zz_username;

    public DonationJson(String mobile, String jine, String ejpassword, String zz_mobile, String zz_username, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
        this.jine = jine;
        this.ejpassword = ejpassword;
        this.zz_mobile = zz_mobile;
        this.zz_username = zz_username;

    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = new Info();
        // There is no branch on success, so both strings are copied and an Info is returned even
        // for a failed transfer, never null.
        info.success = jsonObject.optString("success");

        info.message = jsonObject.optString("message");
        return info;
    }

    public static class Info {
        public String success;


        public String message;
    }
}
