/*
 * Holds a parentid for the AREA path and maps the reply with Gson into Info, whose area list holds
 * id and classname pairs.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import java.util.List;

import org.json.JSONObject;

@Signed(signature = Conn.AREA)
public class AreaJson extends MyAsyPost<AreaJson.Info> {

    public String parentid;

    public AreaJson(String parentid, ResultListener<Info> listener) {
        super(listener);
        this.parentid = parentid;

    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = new Info();
        // Gson maps the whole reply only when success is "1". Otherwise the empty Info keeps area
        // as null, so success must be checked before the list is read.
        if ("1".equals(jsonObject.optString("success"))) {
            Gson gson = new Gson();
            info = gson.fromJson(jsonObject.toString(), Info.class);
        }
        info.success = jsonObject.optString("success");
        return info;
    }

    public static class Info {
        public String success;


        public List<Area> area;

        public static class Area {
            public String id;

            public String classname;


        }

    }
}
