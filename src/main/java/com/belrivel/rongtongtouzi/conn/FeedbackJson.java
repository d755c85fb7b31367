/*
 * Feedback request for the GBOOK path holding mobile and content. parser returns the reply's
 * success and message as plain strings in a new Info.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature = Conn.GBOOK)
public class FeedbackJson extends MyAsyPost<FeedbackJson.Info> {
    public String mobile;
    public String content;

    public FeedbackJson( String mobile, String content, ResultListener<Info> listener) {
        super(listener);
        this.mobile = mobile;
        this.content = content;
    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        // A new Info is built for every reply, so the result is never null.
        Info info = new Info();
        info.success = jsonObject.optString("success");
        info.message = jsonObject.optString("message");
        return info;
    }

    public static class Info {
        public String success;


        public String message;
    }
}
