/*
 * Reads the company introduction from the COMPANYINFO path. The constructor takes only a listener,
 * and parser copies the fields of the company_show object into an Info.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.COMPANYINFO)
public class CompanyInfoJson extends MyAsyGet<CompanyInfoJson.Info> {

    public CompanyInfoJson( ResultListener<Info> listener) {
        super(listener);

    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        // Returns null unless success is "1", so a null result marks failure, and the reply's
        // message is not kept.
        Info info = null;
        if (jsonObject.optString("success").equals("1")) {
            info = new Info();
            JSONObject jsonObjectInfo = jsonObject.optJSONObject("company_show");
            info.id = jsonObjectInfo.optString("id");
            info.title = jsonObjectInfo.optString("title");
            info.picurl = jsonObjectInfo.optString("picurl");
            info.content = jsonObjectInfo.optString("content");
            info.posttime = jsonObjectInfo.optString("posttime");
        }

        return info;
    }

    public static class Info {
        public String id;

        public String picurl;

        public String title;

        public String content;

        public String posttime;
    }
}
