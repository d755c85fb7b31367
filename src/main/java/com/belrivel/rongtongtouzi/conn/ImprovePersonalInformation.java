/*
 * Request for the IMPROCEPERSONALINFORMATION path that holds oldmobile, ejpassword, username,
 * email, mobile, bank, bankson and banknum. parser returns status and message, plus the reply's
 * mobile on success.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.IMPROCEPERSONALINFORMATION)
public class ImprovePersonalInformation extends MyAsyPost<ImprovePersonalInformation.Info> {

    public String oldmobile;
    public String ejpassword;
    public String username;
    public String email;
    public String mobile;
    public String bank;
    public String bankson;
    public String banknum;

    public ImprovePersonalInformation(String oldmobile,String ejpassword,
                                      String username,
                                      String email,String mobile,
                                      String bank,
                                      String bankson,
                                      String banknum,
                                      ResultListener<Info> listener) {
        super(listener);
        this.oldmobile = oldmobile;
        this.ejpassword = ejpassword;
        this.username = username;
        this.email = email;
        this.mobile = mobile;
        this.bank = bank;
        this.bankson = bankson;
        this.banknum = banknum;
    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = new Info();
        // message is stored twice, in the inherited TOAST field and in Info.message. Both are set
        // before the success check, so they are filled for failed replies too.
        TOAST = jsonObject.optString("message");
        // Info.mobile stays null unless success is "1". On success it is taken from the reply, not
        // from this object's mobile field.
        if (jsonObject.optString("success").equals("1")) {
            info.mobile = jsonObject.optString("mobile");
        }
        info.success = jsonObject.optString("success");
        info.message = jsonObject.optString("message");

        return info;
    }

    public static class Info {
        public String success;


        public String mobile;
        public String message;

    }
}
