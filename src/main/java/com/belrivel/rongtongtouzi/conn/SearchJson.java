/*
 * POST request holding keywords and page; on success parser converts each entry of the reply's
 * list into a HomeRecyclerViewBean, and returns null otherwise.
 */
package com.belrivel.rongtongtouzi.conn;

import com.belrivel.rongtongtouzi.entity.HomeRecyclerViewBean;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe:搜索
 */

@Signed(signature = "search_list.php")
public class SearchJson extends MyAsyPost<SearchJson.Info> {

    public String keywords;
    public String page;

    public SearchJson(String keywords, String page, ResultListener<Info> listener) {
        super(listener);
        this.keywords = keywords;
        this.page = page;
    }

    @Override
    protected Info parser(JSONObject object) {
        Info info = null;
        // Any success value other than "1", including a missing key read as "", gives a null Info.
        if (object.optString("success").equals("1")){
            info = new Info();
            JSONArray list = object.optJSONArray("list");

            // An empty or absent list gives a non-null Info with an empty list, which differs from
            // the null failure result.
            if (list != null && list.length() > 0 ){
                for (int i = 0; i < list.length(); i++) {
                    // Entries must be JSON objects; a non-object entry makes optJSONObject return
                    // null and the reads below throw.
                    JSONObject listObject = list.optJSONObject(i);
                    HomeRecyclerViewBean listBean = new HomeRecyclerViewBean();
                    listBean.id = listObject.optString("id");
                    listBean.xf_type= listObject.optString("xf_type");
                    listBean.title= listObject.optString("title");
                    listBean.picurl= listObject.optString("picurl");
                    listBean.price= listObject.optString("price");
                    listBean.sellnum= listObject.optString("sellnum");
                    info.list.add(listBean);
                }
            }
        }

        return info;
    }

    public static class Info {

        public List<HomeRecyclerViewBean> list = new ArrayList<>();

    }
}
