/*
 * Request object for adding a goods item to the shopping cart, tied to the SHOPCARADD path by its
 * @Signed annotation. It holds the item, user, count and price as strings, and its parser returns
 * a plain Object rather than an Info.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.SHOPCARADD)
public class AddShapCarJson extends MyAsyPost {
    public String gid;

    public String gtitle;

    public String gpicurl;

    public String xf_type;

    public String uid;

    public String num;

    public String price;

    public AddShapCarJson(String gid, String gtitle, String gpicurl, String xf_type, String uid, String num, String price, ResultListener listener) {
        super(listener);
        this.gid = gid;
        this.gtitle = gtitle;
        this.gpicurl = gpicurl;
        this.xf_type = xf_type;
        this.uid = uid;
        this.num = num;
        this.price = price;

    }

    @Override
    protected Object parser(JSONObject jsonObject) {
        // TOAST gets the message on success and on failure alike. The result is shopcartnum only
        // when success is "1" and null otherwise, and a success reply without shopcartnum yields
        // an empty string.
        TOAST = jsonObject.optString("message");
        return jsonObject.optString("success").equals("1") ? jsonObject.optString("shopcartnum") : null;
    }
}
