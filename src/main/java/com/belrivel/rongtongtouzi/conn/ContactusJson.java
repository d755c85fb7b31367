/*
 * Reads contact details from the LIANXI path. Gson maps the reply's lianxi array into Contact
 * entries, each with content, picurl, qq, web_url and company_tel.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import java.util.List;

import org.json.JSONObject;

@Signed(signature = Conn.LIANXI)
public class ContactusJson extends MyAsyGet<ContactusJson.Info> {

    public ContactusJson(ResultListener<Info> listener) {
        super(listener);

    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = new Info();
        // Follows the same pattern as AreaJson. For any success other than "1" the Info is empty
        // with lianxi null, and success is copied afterwards so it is set in both cases.
        if ("1".equals(jsonObject.optString("success"))) {
            Gson gson = new Gson();
            info = gson.fromJson(jsonObject.toString(), Info.class);
        }
        info.success = jsonObject.optString("success");
        return info;
    }

    public static class Contact {
        public String content;

        public String picurl;

        public String qq;

        public String web_url;

        public String company_tel;

    }

    public static class Info {
        public String success;


        public List<Contact> lianxi;
    }
}
