/*
 * POST request holding xf_type, page, classid, priceby and sellnumby; on success parser builds a
 * two-level tree from the reply's fenlei array and a product list from its list array, and it
 * returns null otherwise. Like ProductDetailsJson it writes the reply's message into the shared
 * static TOAST on every parse, before checking success.
 */
package com.belrivel.rongtongtouzi.conn;

import com.belrivel.rongtongtouzi.entity.HomeRecyclerViewBean;
import com.belrivel.rongtongtouzi.entity.NewsBean;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:商品列表
 */
@Signed(signature = "item_list.php")
public class ProductListJson extends MyAsyPost<ProductListJson.Info> {


    public String xf_type;
    public String page;
    public String classid;
    public String priceby;
    public String sellnumby;


    public ProductListJson(String xf_type, String page, String classid, String priceby, String sellnumby, ResultListener<Info> listener) {
        super(listener);
        this.xf_type = xf_type;
        this.page = page;
        this.classid = classid;
        this.priceby = priceby;
        this.sellnumby = sellnumby;
    }

    @Override
    protected Info parser(JSONObject object) {
        Info info = null;
        // Overwritten even on failure; an absent message sets TOAST to "".
        TOAST = object.optString("message");
        if (object.optString("success").equals("1")){
            info = new Info();
            JSONArray fenlei = object.optJSONArray("fenlei");

            // Each fenlei entry must be an object; its classid and classname form a Fenlei, and
            // its optional ejfenlei array holds the second level.
            if (fenlei != null && fenlei.length() > 0 ){
                for (int i = 0; i < fenlei.length(); i++) {
                    Info.Fenlei fenleiBean = new Info.Fenlei();
                    JSONObject fenleiObject = fenlei.optJSONObject(i);
                    fenleiBean.classid = fenleiObject.optString("classid");
                    fenleiBean.classname = fenleiObject.optString("classname");
                    JSONArray ejfenlei = fenleiObject.optJSONArray("ejfenlei");
                    if (ejfenlei != null && ejfenlei.length() > 0 ){
                        for (int j = 0; j < ejfenlei.length(); j++) {
                            // Second-level entries reuse NewsBean, storing classid in id and
                            // classname in title; e.g. {"classid":"31","classname":"B"} becomes id
                            // "31", title "B".
                            NewsBean ejfenleiBean = new NewsBean();
                            JSONObject ejfenleiObject = ejfenlei.optJSONObject(j);
                            ejfenleiBean.id = ejfenleiObject.optString("classid");
                            ejfenleiBean.title = ejfenleiObject.optString("classname");
                            fenleiBean.ejfenlei.add(ejfenleiBean);
                        }
                    }
                    // The Fenlei is added after its children, so an entry with no ejfenlei still
                    // appears, with an empty list.
                    info.fenleis.add(fenleiBean);
                }
            }
            JSONArray productlist = object.optJSONArray("list");
            // A missing or empty list leaves productlist empty while the fenlei tree can still be
            // filled.
            if (productlist != null && productlist.length() > 0 ){
                for (int i = 0; i < productlist.length(); i++) {
                    // Each product entry copies id, title, picurl, price, sellnum and xf_type into
                    // a HomeRecyclerViewBean, the same type SearchJson fills.
                    HomeRecyclerViewBean productlistBean = new HomeRecyclerViewBean();
                    JSONObject productlistObject = productlist.optJSONObject(i);
                    productlistBean.id = productlistObject.optString("id");
                    productlistBean.title = productlistObject.optString("title");
                    productlistBean.picurl = productlistObject.optString("picurl");
                    productlistBean.price = productlistObject.optString("price");
                    productlistBean.sellnum = productlistObject.optString("sellnum");
                    productlistBean.xf_type = productlistObject.optString("xf_type");
                    info.productlist.add(productlistBean);
                }
            }
        }

        return info;
    }

    public static class Info {
        /**
         * Both lists start empty so a successful reply with neither array still yields a usable
         * Info.
         */
        public List<Fenlei> fenleis = new ArrayList<>();
        public List<HomeRecyclerViewBean> productlist = new ArrayList<>();

        public static class Fenlei {
            public String classid;
            public String classname;
            public List<NewsBean> ejfenlei = new ArrayList<>();
        }
    }
}
