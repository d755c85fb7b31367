/*
 * Deletes one shipping address by addr_id through the ADDRDEL path. parser keeps only success and
 * message, and reads no other data from the reply.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.ADDRDEL)
public class DeleteAddressJson extends MyAsyPost<DeleteAddressJson.Info> {

    public String addr_id;


    public DeleteAddressJson( String addr_id, ResultListener<Info> listener) {
        super(listener);

        this.addr_id = addr_id;
    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = new Info();
        // The status is not interpreted here, and the raw success string is handed back as it
        // arrived.
        info.success = jsonObject.optString("success");
        info.message = jsonObject.optString("message");
        return info;
    }

    public static class Info {
        public String success;

        public String message;
    }
}
