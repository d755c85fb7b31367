/*
 * Fetches one news notice by id from the MALLNOYICEDETAILS path and copies its fields from the
 * company_show object. The posttime seconds value is turned into a formatted date string through
 * times, and a reply whose success is not "1" gives null.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@Signed(signature = Conn.MALLNOYICEDETAILS)
public class MallNoticeDetailsJson extends MyAsyPost<MallNoticeDetailsJson.Info> {

    public String id;

    public MallNoticeDetailsJson(String id, ResultListener<Info> listener) {
        super(listener);
        this.id = id;

    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = null;
        if (jsonObject.optString("success").equals("1")) {
            info = new Info();
            JSONObject jsonObjectInfo = jsonObject.optJSONObject("company_show");
            info.id = jsonObjectInfo.optString("id");
            info.picurl = jsonObjectInfo.optString("picurl");
            info.title = jsonObjectInfo.optString("title");
            info.content = jsonObjectInfo.optString("content");
            info.posttime = times(jsonObjectInfo.optString("posttime"));
        }

        return info;
    }

    /**
     * Parses the string as an int count of seconds, widens it to long before multiplying by 1000,
     * and formats the milliseconds as yyyy-MM-dd HH:mm in the device's default time zone. For
     * example, 1500000000 times 1000 would overflow int but fits in long. Empty or non-numeric
     * input throws NumberFormatException.
     */
    public String times(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置时间格式
        int i = Integer.parseInt(str);
        String times = sdf.format(new Date((long) i * 1000));
        return times;
    }

    public static class Info {
        public String id;

        public String picurl;

        public String title;

        public String content;

        public String posttime;
    }
}
