/*
 * POST request holding one mobile number; when the reply's success is "1", Gson maps the whole
 * reply onto FamilymemberBean.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.belrivel.rongtongtouzi.entity.FamilymemberBean;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

/**
 * Describe：我的家人
 */
@Signed(signature = "my_family.php")
public class MyFamilyJson extends MyAsyPost<FamilymemberBean> {
    public String mobile;

    public MyFamilyJson(String mobile, ResultListener<FamilymemberBean> listener) {
        super(listener);
        this.mobile = mobile;
    }

    @Override
    protected FamilymemberBean parser(JSONObject object) {
        // Starting from an empty bean keeps the result non-null when success is not "1".
        FamilymemberBean info = new FamilymemberBean();

        if ("1".equals(object.optString("success"))) {
            info = new Gson().fromJson(object.toString(), FamilymemberBean.class);
        }
        // Set after the Gson mapping so success and message come straight from the raw reply on
        // both paths.
        info.success = object.optString("success");
        info.message = object.optString("message");
        return info;
    }


}
