// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK): sharing goes through Android's own share
// chooser (see OnekeyShare), which needs no set-up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
