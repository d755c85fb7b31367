// Stand-in for cn.trinea.android.common.a.a (trinea android-common's toast helper, under its
// shrunk names): shows a short toast.
package cn.trinea.android.common.a;

import android.content.Context;
import android.widget.Toast;

public class a {

    public static void a(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
