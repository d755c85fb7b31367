/*
 * POST request for one item by id and xf_type; on success parser copies the fields of the reply's
 * item_show object into Info and turns its flag array into Flag pairs of attrname and value. The
 * reply's message is written into the shared static TOAST before the success check, so every parse
 * of this class overwrites it.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:商品详情页
 */
@Signed(signature = "item_show.php")
public class ProductDetailsJson extends MyAsyPost<ProductDetailsJson.Info> {


    public String id;
    public String xf_type;

    public ProductDetailsJson(String id, String xf_type, ResultListener<Info> listener) {
        super(listener);
        this.id = id;
        this.xf_type = xf_type;
    }

    @Override
    protected Info parser(JSONObject object) {
        // null is returned unless success is "1".
        Info info = null;
        // Runs on failure too; a reply without message sets TOAST to "", replacing any earlier
        // text.
        TOAST = object.optString("message");
        if (object.optString("success").equals("1")){
            info = new Info();
            // A successful reply must include item_show as an object; otherwise this is null and
            // the next line throws.
            JSONObject item_show = object.optJSONObject("item_show");
            info.id = item_show.optString("id");
            info.title = item_show.optString("title");
            info.picurl = item_show.optString("picurl");
            info.description = item_show.optString("description");
            info.content = item_show.optString("content");
            info.price = item_show.optString("price");
            info.housenum = item_show.optString("housenum");
            info.sellnum = item_show.optString("sellnum");
            info.xf_type = item_show.optString("xf_type");
            info.goodsfrom = item_show.optString("goodsfrom");
            info.goodsfromtel = item_show.optString("goodsfromtel");
            JSONArray flag = item_show.optJSONArray("flag");
            // A missing or empty flag array leaves flags empty; e.g.
            // [{"attrname":"size","value":"L"}] adds one Flag with those two strings.
            if (flag != null && flag.length() > 0 ){
                for (int i = 0; i < flag.length(); i++) {
                    Info.Flag flagBean = new Info.Flag();
                    JSONObject flagObject = flag.optJSONObject(i);
                    flagBean.attrname = flagObject.optString("attrname");
                    flagBean.value = flagObject.optString("value");
                    info.flags.add(flagBean);
                }
            }
        }

        return info;
    }

    public static class Info{
        public String id;
        public String title;
        public String picurl;
        public String description;
        public String content;
        public String price;
        public String housenum;
        public String sellnum;
        public String xf_type;
        public String goodsfrom;
        public String goodsfromtel;
        /**
         * Initialized so an item without flags still has an empty, iterable list.
         */
        public List<Flag> flags = new ArrayList<>();


        public static class Flag{
            public String attrname;
            public String value;
        }
    }
}
