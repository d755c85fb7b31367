/*
 * Generic GET request type for this package's endpoint classes; it adds only a class-level
 * annotation and passes the result listener straight to GetRequest.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Authorized;
import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.request.GetRequest;

/**
 * 封装一下
 */
@Authorized(token = "https://api.example/app/")
public class MyAsyGet<T> extends GetRequest<T> {

    public MyAsyGet(ResultListener<T> listener) {
        super(listener);
    }

}
