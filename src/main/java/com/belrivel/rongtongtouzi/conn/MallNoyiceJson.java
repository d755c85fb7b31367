/*
 * Turns the announcement-list reply of a GET request into an Info of News entries, converting each
 * posttime from Unix seconds to display text through times. parser builds a result only when
 * success is "1" and returns null otherwise, so code receiving the result must allow for null.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:商城公告
 */
@Signed(signature = "news_list.php")
public class MallNoyiceJson extends MyAsyGet<MallNoyiceJson.Info> {


    public MallNoyiceJson(ResultListener<Info> listener) {
        super(listener);
    }


    @Override
    protected Info parser(JSONObject object) {
        Info info = null;
        if (object.optString("success").equals("1")){
            info = new Info();
            JSONArray list = object.optJSONArray("list");
            // A missing or empty list still yields a non-null Info whose newses list is empty.
            if (list != null && list.length() > 0 ){
                for (int i = 0; i < list.length(); i++) {
                    // Each array entry must be a JSON object; otherwise optJSONObject returns null
                    // and the optString calls below throw.
                    JSONObject listObject = list.optJSONObject(i);
                    Info.News news = new Info.News();
                    news.id = listObject.optString("id");
                    news.title= listObject.optString("title");
                    news.description= listObject.optString("description");
                    // A missing posttime becomes "" through optString, which makes times throw
                    // NumberFormatException.
                    news.posttime= times(listObject.optString("posttime"));
                    info.newses.add(news);
                }
            }
        }

        return info;
    }

    public static class Info{

        public List<News> newses = new ArrayList<>();

        public static class News{

            public String id;
            public String title;
            public String description;
            public String posttime;
        }
    }
    // Converts a Unix timestamp in seconds to "yyyy-MM-dd HH:mm"
    public String times(String posttime){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            int i = Integer.parseInt(posttime);
            // Example: "60" gives 60 * 1000L = 60000 ms after the epoch, formatted in the JVM's
            // default time zone; the long multiply avoids int overflow, while non-numeric text or
            // text outside the int range throws on the line above.
            String time = sdr.format(new Date(i * 1000L));
            return time;

    }


}
