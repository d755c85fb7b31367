/*
 * POST request holding one shipping address as province, city, county, road_address, rec_name,
 * phone and is_first for userid; parser reduces any reply to its success and message strings.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

/**
 * Describe:新的收货地址
 */

@Signed(signature = "member_addr_add.php")
public class NewShipaddressJson extends MyAsyPost<NewShipaddressJson.Info> {
    public String userid;
    public String province;
    public String city;
    public String county;
    public String road_address;
    public String rec_name;
    public String phone;
    public String is_first;

    /**
     * Every argument is a String stored by position, so swapping two of them still compiles;
     * is_first is kept as given, with no check of its value.
     */
    public NewShipaddressJson(String userid, String province, String city, String county, String road_address, String rec_name, String phone, String is_first,ResultListener<Info> listener) {
        super(listener);
        this.userid = userid;
        this.province = province;
        this.city = city;
        this.county = county;
        this.road_address = road_address;
        this.rec_name = rec_name;
        this.phone = phone;
        this.is_first = is_first;
    }

    @Override
    protected Info parser(JSONObject object) {
        // Always a fresh Info, never null; absent keys become "" through optString.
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
