/*
 * POST request carrying userid, rec_name, phone, the address fields, xf_type, orderamount, message
 * and sid; on success parser also keeps the orderlistnum and shopcartnum from the reply.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = "order_sub.php")
public class OrdersubmitJson extends MyAsyPost<OrdersubmitJson.Info> {
    public String userid;
    public String rec_name;
    public String phone;
    public String province;
    public String city;
    public String county;
    public String road_address;
    public String xf_type;
    public String orderamount;
    public String message;
    public String sid;
    /**
     * Eleven String parameters in fixed order before the listener; a swapped pair still compiles,
     * so calls must follow this order exactly.
     */
    public OrdersubmitJson(String userid, String rec_name, String phone, String province, String city, String county, String road_address, String xf_type, String orderamount, String message, String sid, ResultListener<Info> listener) {
        super(listener);
        this.userid = userid;
        this.rec_name = rec_name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.county = county;
        this.road_address = road_address;
        this.xf_type = xf_type;
        this.orderamount = orderamount;
        this.message = message;
        this.sid = sid;
    }

    @Override
    protected Info parser(JSONObject object) {
        Info info = new Info();
        // success and message are read on every reply so a failure still reports its message.
        info.success = object.optString("success");
        info.message = object.optString("message");
        // orderlistnum and shopcartnum stay null unless success is "1"; e.g. success "0" leaves
        // both null even if the reply contains them.
        if ("1".equals(info.success)) {
           info.orderlistnum = object.optString("orderlistnum");
            info.shopcartnum = object.optString("shopcartnum");
        }
        return info;
    }


    public static class Info {

                public String success;
                public String message;
                public String orderlistnum;
                public String shopcartnum;

    }


}
