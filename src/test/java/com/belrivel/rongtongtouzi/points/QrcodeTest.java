package com.belrivel.rongtongtouzi.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.QrcodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

/** The member's invitation link as a QR code, shared through the system's share chooser. */
public class QrcodeTest extends AppTestBase {

    @Test
    public void codeShowsTheLinkAndSharesIt() throws Exception {
        logIn("u1001");
        // The invitation link names the member by mobile in the pmobile parameter.
        String link = "https://service.example/page/reg.html?pmobile=" + member("u1001").mobile;
        QrcodeActivity screen = start(QrcodeActivity.class);
        assertEquals("我的二维码", text(screen.getWindow().getDecorView(), R.id.title_title));
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // The code is drawn without its white border; the reader needs one back.
        int border = 20, w = code.getWidth(), h = code.getHeight(), width = w + 2 * border;
        // The white canvas is the code plus a 20 px border on each side; a 300 × 300 code gives
        // 340 × 340.
        int[] pixels = new int[width * (h + 2 * border)];
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < h; y++) {
            // Each code row is copied in at a 20-row, 20-column offset, with the canvas width as
            // stride.
            code.getPixels(pixels, (y + border) * width + border, width, 0, y, w, 1);
        }
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, h + 2 * border, pixels)))).getText();
        assertEquals(link, read);

        click(screen, R.id.share_qrcode);
        settle();
        Intent chooser = nextActivity(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must begin with the slogan line followed by the link; more text may
        // follow.
        assertTrue(shared, shared.startsWith("星河汇全面上线啦\n" + link));
    }
}
