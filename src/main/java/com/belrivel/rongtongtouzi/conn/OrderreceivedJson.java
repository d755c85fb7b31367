/*
 * POST request holding one orderlistnum; parser turns the reply into its success and message
 * strings.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

/**
 * Describe:确认收货
 */

@Signed(signature = "order_received.php")
public class OrderreceivedJson extends MyAsyPost<OrderreceivedJson.Info> {
    public String orderlistnum;

    public OrderreceivedJson(String orderlistnum, ResultListener<Info> listener) {
        super(listener);
        this.orderlistnum = orderlistnum;
    }

    @Override
    protected Info parser(JSONObject object) {
        // Always non-null; a missing key reads as "" so a check against "1" simply fails.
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
