/*
 * Request for the EDITLIST path that edits one saved shipping address, picked by addr_id. It
 * carries userid, province, city, county, road_address, rec_name, phone and is_first, and parser
 * returns only success and message.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.EDITLIST)
public class EditShipaddressJson extends MyAsyPost<EditShipaddressJson.Info> {

    public String addr_id;

    public String userid;

    public String province;

    public String city;

    public String county;

    public String road_address;

    public String rec_name;

    public String phone;

    public String is_first;

    /**
     * Nine String arguments come before the listener, so a swapped pair such as city and county
     * compiles without error. Call sites must follow this exact order.
     */
    public EditShipaddressJson(String addr_id,String userid,String province, String city, String county,String road_address,  String rec_name,String phone, String is_first,ResultListener<Info> listener) {
        super(listener);

        this.addr_id = addr_id;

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
    protected Info parser(JSONObject jsonObject) {
        // A fresh Info is returned for every reply, with empty strings standing in for absent
        // keys.
        Info info = new Info();
        info.success = jsonObject.optString("success");
        info.message = jsonObject.optString("message");
        return info;
    }
    public static class Info {
        public String success;

        public String message;
    }
}
