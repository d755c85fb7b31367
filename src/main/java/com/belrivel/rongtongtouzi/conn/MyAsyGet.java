package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.i;
import com.fenrilio.helper.request.b;
import com.fenrilio.helper.request.c;

/**
 * 封装一下
 */
@i(a = "https://api.example/app/")
public class MyAsyGet<T> extends c<T> {

    public MyAsyGet(b<T> listener) {
        super(listener);
    }

}
