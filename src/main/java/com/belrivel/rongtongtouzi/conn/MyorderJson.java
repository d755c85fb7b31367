/*
 * POST request holding userid, checkinfo and page; when the reply's success is "1", Gson maps the
 * whole reply onto MyorderBean.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.belrivel.rongtongtouzi.entity.MyorderBean;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

/**
 * Describe:我的订单
 */
@Signed(signature = "order_list.php")
public class MyorderJson extends MyAsyPost<MyorderBean> {
    public String userid;
    public String checkinfo;
    public String page;
    public MyorderJson(String userid, String checkinfo, String page, ResultListener<MyorderBean> listener) {
        super(listener);
        this.userid = userid;
        this.checkinfo = checkinfo;
        this.page = page;
    }

    @Override
    protected MyorderBean parser(JSONObject object) {
        // A failed reply returns this empty bean rather than null.
        MyorderBean info = new MyorderBean();

        if ("1".equals(object.optString("success"))) {
            info = new Gson().fromJson(object.toString(), MyorderBean.class);
        }
        // Only success is copied back; unlike MyFamilyJson no message is read, so a failed result
        // carries just the flag.
        info.success = object.optString("success");
        return info;
    }


}
