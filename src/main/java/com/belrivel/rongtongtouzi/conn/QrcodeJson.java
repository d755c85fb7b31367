/*
 * POST request holding one mobile number; the reply supplies a link on success, plus success and
 * message in every case.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = "ewm.php")
public class QrcodeJson extends MyAsyPost<QrcodeJson.Info> {
    public String mobile;

    public QrcodeJson(String mobile, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
    }

    @Override
    protected Info parser(JSONObject object) {
        // link stays null unless success is "1"; success and message are set on both paths.
        Info info = new Info();
         if ("1".equals(object.optString("success"))){
             info.link = object.optString("link");
        }
        info.success = object.optString("success");
        info.message = object.optString("message");
        return info;
    }


    public static class Info {
        public String success;
        public String message;
        public String link;

    }


}
