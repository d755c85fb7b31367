/*
 * POST request holding one mobile number; parser keeps only the reply's success string, returning
 * it in a fresh Info.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = "sendSMS1.php")
public class SendMessage2Json extends MyAsyPost<SendMessage2Json.Info> {

    public String mobile;

    public SendMessage2Json(String mobile, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
    }

    @Override
    protected Info parser(JSONObject object) {
        // No message is read, so a failed reply gives the caller only the success value.
        Info info = new Info();
        info.success = object.optString("success");
        return info;
    }


    public static class Info {

        public String success;
    }

}
