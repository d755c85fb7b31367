package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.i;
import com.fenrilio.helper.request.b;
import com.fenrilio.helper.request.d;

/**
 * Describe:这里是封装的一个请求类
 */

@i(a = "https://api.example/app/")
public class MyAsyPost<T> extends d<T> {

    public static String TOAST = "网络连接异常";


    public MyAsyPost(b<T> listener) {
        super(listener);
    }


}
