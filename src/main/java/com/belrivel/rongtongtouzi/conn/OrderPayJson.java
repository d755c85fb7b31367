/*
 * POST request holding userid, orderlistnum and ejpassword; parser returns an Info carrying only
 * the reply's success and message.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = "order_pay.php")
public class OrderPayJson extends MyAsyPost<OrderPayJson.Info> {
    public String userid;
    public String orderlistnum;
    public String ejpassword;

    /**
     * Values are stored as given; none are checked for null or empty.
     */
    public OrderPayJson(String userid, String orderlistnum, String ejpassword, ResultListener<Info> listener) {
        super(listener);
        this.userid = userid;
        this.orderlistnum = orderlistnum;
        this.ejpassword = ejpassword;
    }

    @Override
    protected Info parser(JSONObject object) {
        // Never null: a reply without success or message yields empty strings, so a check for "1"
        // fails rather than throwing.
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
