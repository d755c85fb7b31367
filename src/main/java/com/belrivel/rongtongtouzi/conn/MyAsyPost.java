/*
 * Generic POST request base that the endpoint classes here extend, forwarding the listener to
 * PostRequest.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Authorized;
import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.request.PostRequest;

/**
 * Describe:这里是封装的一个请求类
 */

@Authorized(token = "https://api.example/app/")
public class MyAsyPost<T> extends PostRequest<T> {

    /**
     * Static and mutable, so one value is shared by every request; ProductDetailsJson and
     * ProductListJson overwrite it on each parse, leaving whichever message was written last.
     */
    public static String TOAST = "网络连接异常";


    public MyAsyPost(ResultListener<T> listener) {
        super(listener);
    }


}
