/*
 * POST request for one userid whose reply carries an address list; parser reads success first and,
 * only when it is "1", lets Gson rebuild the whole Info, including addr, from the reply.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import java.util.List;

import org.json.JSONObject;

/**
 * Describe:订单确认
 */

@Signed(signature = "order_check.php")
public class OrdercheckJson extends MyAsyPost<OrdercheckJson.Info> {
    public String userid;

    public OrdercheckJson(String userid, ResultListener<Info> listener) {
        super(listener);
        this.userid = userid;
    }

    @Override
    protected Info parser(JSONObject object) {
        Info info = new Info();
        // success is read before mapping so the failure path still reports it; on failure addr
        // stays null and must be checked before use.
        info.success = object.optString("success");
        if ("1".equals(info.success)) {
            // This replaces the first Info, so on success the success field comes from Gson's
            // mapping of the same key.
            info = new Gson().fromJson(object.toString(), Info.class);
        }
        return info;
    }


    public static class Info {
        public String success;
        public List<Addr> addr;

        public static class Addr {
            public String id;
            public String userid;
            public String province;
            public String city;
            public String county;
            public String road_address;
            public String rec_name;
            public String phone;
            public String is_first;
        }


    }


}
