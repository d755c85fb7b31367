/*
 * POST request holding one orderlistnum; parser returns the reply's success and message in an Info
 * that is never null.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

/**
 * Describe:订单删除
 */

@Signed(signature = "order_del.php")
public class OrderdeleteJson extends MyAsyPost<OrderdeleteJson.Info> {
    public String orderlistnum;

    public OrderdeleteJson(String orderlistnum, ResultListener<Info> listener) {
        super(listener);
        this.orderlistnum = orderlistnum;
    }

    @Override
    protected Info parser(JSONObject object) {
        // optString turns missing keys into "", so a reply without success reads as not "1"
        // instead of throwing.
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
