/*
 * Declares a raw-typed request bound to the notify script, with only a listener and no parser of
 * its own.
 */
package com.belrivel.rongtongtouzi.conn;

import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

@Signed(signature = "wxpay/demo/notify_url.php")
public class WeiXinNotifyJson extends MyAsyPost {
    public WeiXinNotifyJson(ResultListener rl) {
        super(rl);
    }

}
