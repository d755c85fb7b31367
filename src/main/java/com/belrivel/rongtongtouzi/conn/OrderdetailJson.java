/*
 * POST request for one orderlistnum whose successful reply Gson maps into Info: order_info holds
 * Order records, each with address fields, amount and a goodslist of Goods lines. Order and Goods
 * are declared beside Info rather than inside it, and Gson reaches them through the declared field
 * types.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import java.util.List;

import org.json.JSONObject;

/**
 * Describe:订单详情
 */

@Signed(signature = "order_info.php")
public class OrderdetailJson extends MyAsyPost<OrderdetailJson.Info> {
    public String orderlistnum;

    public OrderdetailJson(String orderlistnum, ResultListener<Info> listener) {
        super(listener);
        this.orderlistnum = orderlistnum;
    }

    @Override
    protected Info parser(JSONObject object) {
        // Failure returns this empty Info with order_info null, so the list must be checked before
        // use.
        Info info = new Info();
        if ("1".equals(object.optString("success"))) {
            info = new Gson().fromJson(object.toString(), Info.class);
        }
        // Written after mapping so the success flag is filled on both paths.
        info.success = object.optString("success");
        return info;
    }


    public static class Info {


        public List<Order> order_info;
        public String success;
    }

    public static class Order {

        public String id;
        public String province;
        public String city;
        public String county;
        public String road_address;
        public String rec_name;
        public String phone;
        public String checkinfo;
        public String paymode;
        public String orderamount;
        public String message;
        public String orderlistnum;
        public List<Goods> goodslist;
    }

    public static class Goods {

        public String gid;
        public String gtitle;
        public String gpicurl;
        public String price;
        public String num;
    }


}
