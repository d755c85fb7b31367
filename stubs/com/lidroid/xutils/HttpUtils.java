// Stand-in for com.lidroid.xutils.HttpUtils (xUtils 2): starts file downloads.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class HttpUtils {

    /** Downloads url into the file at target, replacing it. */
    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
        return new HttpHandler<File>(url, target, callback);
    }
}
