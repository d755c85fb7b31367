package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.d;
import com.fenrilio.helper.request.b;

@d(a = "wxpay/demo/notify_url.php")
public class WeiXinNotifyJson extends MyAsyPost {
    public WeiXinNotifyJson(b rl) {
        super(rl);
    }

}
