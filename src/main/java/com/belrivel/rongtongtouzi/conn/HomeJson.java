/*
 * Loads one page of home screen content from the INDEX path and splits it into five lists:
 * banners, category grid cells, ads, goods rows and news entries. parser reads each JSON array by
 * key, turns every element into an entity by copying string fields, and appends it to the matching
 * list in Info. Banners and ads share the HomeBanner type and the same six keys. A reply whose
 * success is not "1" yields null rather than an empty Info.
 */
package com.belrivel.rongtongtouzi.conn;

import com.belrivel.rongtongtouzi.entity.HomeBanner;
import com.belrivel.rongtongtouzi.entity.HomeGridViewBean;
import com.belrivel.rongtongtouzi.entity.HomeRecyclerViewBean;
import com.belrivel.rongtongtouzi.entity.NewsBean;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Signed(signature = Conn.INDEX)
public class HomeJson extends MyAsyPost<HomeJson.Info> {

    public String page;

    public HomeJson(String page, ResultListener<Info> listener) {
        super(listener);
        this.page = page;

    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        // A null result marks failure. On success, Info starts with five empty lists, so a section
        // missing from the reply stays empty instead of null.
        Info info = null;
        if (jsonObject.optString("success").equals("1")) {
            info = new Info();
            JSONArray jsonArrayhomeBanners = jsonObject.optJSONArray("banner");
            // optJSONArray gives null for a missing or non-array key, and both null and empty
            // arrays skip the loop.
            if (null != jsonArrayhomeBanners && jsonArrayhomeBanners.length() > 0) {
                for (int i = 0; i < jsonArrayhomeBanners.length(); i++) {
                    // Each element must be a JSON object. A non-object element comes back null
                    // from optJSONObject, and reading a field from it then throws.
                    JSONObject jsonObjectBanner = jsonArrayhomeBanners.optJSONObject(i);
                    HomeBanner homeBanner = new HomeBanner();
                    homeBanner.id = jsonObjectBanner.optString("id");
                    homeBanner.title = jsonObjectBanner.optString("title");
                    homeBanner.picurl = jsonObjectBanner.optString("picurl");
                    homeBanner.linkurl = jsonObjectBanner.optString("linkurl");
                    homeBanner.is_web = jsonObjectBanner.optString("is_web");
                    homeBanner.xf_type = jsonObjectBanner.optString("xf_type");
                    info.homeBanners.add(homeBanner);
                }
            }
            // fenlei fills HomeGridViewBean entries of the kind HomeGridAdapter renders. That
            // adapter shows only webname and picurl, while id and attr are copied as well.
            JSONArray jsonArrayhomeGridViewBeen = jsonObject.optJSONArray("fenlei");
            if (null != jsonArrayhomeGridViewBeen && jsonArrayhomeGridViewBeen.length() > 0) {
                for (int i = 0; i < jsonArrayhomeGridViewBeen.length(); i++) {
                    JSONObject jsonObjecthomeGridViewBeen = jsonArrayhomeGridViewBeen.optJSONObject(i);
                    HomeGridViewBean homeGridViewBean = new HomeGridViewBean();
                    homeGridViewBean.id = jsonObjecthomeGridViewBeen.optString("id");
                    homeGridViewBean.webname = jsonObjecthomeGridViewBeen.optString("webname");
                    homeGridViewBean.picurl = jsonObjecthomeGridViewBeen.optString("picurl");
                    homeGridViewBean.attr = jsonObjecthomeGridViewBeen.optString("attr");
                    info.homeGridViewBeen.add(homeGridViewBean);
                }
            }
            // ads is parsed exactly like banner, into the same HomeBanner fields, but is added to
            // the separate ads list so the two sets stay apart.
            JSONArray jsonArrayhomeBanners2 = jsonObject.optJSONArray("ads");
            if (null != jsonArrayhomeBanners2 && jsonArrayhomeBanners2.length() > 0) {
                for (int i = 0; i < jsonArrayhomeBanners2.length(); i++) {
                    JSONObject jsonObjectBanner2 = jsonArrayhomeBanners2.optJSONObject(i);
                    HomeBanner homeBanner2 = new HomeBanner();
                    homeBanner2.id = jsonObjectBanner2.optString("id");
                    homeBanner2.title = jsonObjectBanner2.optString("title");
                    homeBanner2.picurl = jsonObjectBanner2.optString("picurl");
                    homeBanner2.linkurl = jsonObjectBanner2.optString("linkurl");
                    homeBanner2.is_web = jsonObjectBanner2.optString("is_web");
                    homeBanner2.xf_type = jsonObjectBanner2.optString("xf_type");
                    info.ads.add(homeBanner2);
                }
            }
            // list entries become goods rows, with price and sellnum kept as the raw strings from
            // the reply and never parsed as numbers.
            JSONArray jsonArrayhomeRecyclerViewBeens = jsonObject.optJSONArray("list");
            if (null != jsonArrayhomeRecyclerViewBeens && jsonArrayhomeRecyclerViewBeens.length() > 0) {
                for (int i = 0; i < jsonArrayhomeRecyclerViewBeens.length(); i++) {
                    JSONObject jsonObjecthomeRecyclerViewBeen = jsonArrayhomeRecyclerViewBeens.optJSONObject(i);
                    HomeRecyclerViewBean homeRecyclerViewBean = new HomeRecyclerViewBean();
                    homeRecyclerViewBean.id = jsonObjecthomeRecyclerViewBeen.optString("id");
                    homeRecyclerViewBean.title = jsonObjecthomeRecyclerViewBeen.optString("title");
                    homeRecyclerViewBean.picurl = jsonObjecthomeRecyclerViewBeen.optString("picurl");
                    homeRecyclerViewBean.price = jsonObjecthomeRecyclerViewBeen.optString("price");
                    homeRecyclerViewBean.sellnum = jsonObjecthomeRecyclerViewBeen.optString("sellnum");
                    homeRecyclerViewBean.xf_type = jsonObjecthomeRecyclerViewBeen.optString("xf_type");
                    info.homeRecyclerViewBeen.add(homeRecyclerViewBean);
                }
            }
            // News entries keep only id and title, and any other keys in each element are ignored.
            JSONArray jsonArraynewsBeens = jsonObject.optJSONArray("news");
            if (null != jsonArraynewsBeens && jsonArraynewsBeens.length() > 0) {
                for (int i = 0; i < jsonArraynewsBeens.length(); i++) {
                    JSONObject jsonObjectnewsBeen = jsonArraynewsBeens.optJSONObject(i);
                    NewsBean newsBean = new NewsBean();
                    newsBean.id = jsonObjectnewsBeen.optString("id");
                    newsBean.title = jsonObjectnewsBeen.optString("title");
                    info.newsBeen.add(newsBean);
                }
            }


        }
        // Each list keeps the order of its reply array, e.g. banner[0] becomes homeBanners.get(0).
        return info;
    }

    public static class Info {
        public List<HomeBanner> homeBanners = new ArrayList<>();
        public List<HomeGridViewBean> homeGridViewBeen = new ArrayList<>();
        public List<HomeRecyclerViewBean> homeRecyclerViewBeen = new ArrayList<>();
        public List<HomeBanner> ads = new ArrayList<>();
        public List<NewsBean> newsBeen = new ArrayList<>();

    }
}
