/*
 * Fetches a share link for the current user id, draws it as a QR code in iv_qrcode, and lets the
 * share button open a share sheet for that link. loadQrcode stores the link in shareLink only when
 * the response's success is "1". shareQrcode shows no sheet until shareLink is non-empty, so a tap
 * before the response or after a failed one does nothing visible. The bitmap is made by encoding
 * the link at 300×300, cropping it with trimMatrix, then turning each module into a black or white
 * pixel.
 */
package com.belrivel.rongtongtouzi.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.trinea.android.common.util.ToastUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.QrcodeJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

import java.io.UnsupportedEncodingException;

/**
 * Description: 我的二维码页面
 */
public class QrcodeActivity extends BaseActivity {
    @Bind(R.id.title)
    FrameLayout title;//标题栏布局
    @Bind(R.id.title_title)
    TextView title_title;//标题文字
    @Bind(R.id.iv_qrcode)
    ImageView iv_qrcode;
    private String shareLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("我的二维码");

        // The image stays empty until this request succeeds.
        loadQrcode(MyApplication.preferences.getUserId());
    }

    @OnClick(R.id.share_qrcode)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.share_qrcode:
                shareQrcode();
                break;
        }
    }

    /**
     * 加载二维码
     */
    public void loadQrcode(String id) {
        new QrcodeJson(id, new ResultListener<QrcodeJson.Info>() {
            @Override
            public void onSuccess(String message, int requestCode, QrcodeJson.Info data) {
                super.onSuccess(message, requestCode, data);

                // success is compared as a string. For any other value the server's message is
                // shown and shareLink stays unset.
                if ("1".equals(data.success)) {
                    // createQrBitmap returns null when encoding fails, which leaves the view
                    // without an image.
                    Bitmap bitmap = createQrBitmap(data.link);
                    shareLink = data.link;
                    iv_qrcode.setImageBitmap(bitmap);
                } else {
                    ToastUtils.show(QrcodeActivity.this, data.message);
                }
            }

            @Override
            public void onFailure(String message, int requestCode) {
                super.onFailure(message, requestCode);
                ToastUtils.show(QrcodeActivity.this, message);
            }
        }).execute(this);
    }

    /**
     * 生成二维码
     */
    private Bitmap createQrBitmap(String content) {
        try {
            // 300 is the requested size. trimMatrix then crops to the code's bounding box, so the
            // final bitmap is at most 300×300.
            int width = 300;
            int height = 300;
            QRCodeWriter writer = new QRCodeWriter();
            // Reading the UTF-8 bytes back as ISO-8859-1 makes each byte one char, so
            // QRCodeWriter's default byte mode writes the original UTF-8 bytes. For example, a
            // two-byte UTF-8 character becomes two Latin-1 chars.
            String url = new String(content.getBytes("UTF-8"), "ISO-8859-1");
            BitMatrix bm = writer.encode(url, BarcodeFormat.QR_CODE, width, height);
            BitMatrix matrix = trimMatrix(bm);
            return bitMatrixToBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills a row-major array (index j*width+i for column i, row j) with opaque black for set
     * modules and opaque white otherwise. RGB_565 stores both colors without alpha.
     */
    private Bitmap bitMatrixToBitmap(BitMatrix bitMatrix) {
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                pixels[j * width + i] = bitMatrix.get(i, j) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 裁掉白边,
     * 将二维码定在左上角.
     */
    public static BitMatrix trimMatrix(BitMatrix oldBM) {
        // rectangle holds left, top, width and height of the set region. Adding one keeps an extra
        // column and row just past the box, which stay white. Example: for a box 290 wide starting
        // at x=5, the new matrix is 291 wide and copies old columns 5 to 295.
        int[] rectangle = oldBM.getEnclosingRectangle();

        int newWidth = rectangle[2] + 1;
        int newHeight = rectangle[3] + 1;

        BitMatrix newBitMatrix = new BitMatrix(newWidth, newHeight);
        newBitMatrix.clear();

        for (int i = 0; i < newWidth; i++) {
            for (int j = 0; j < newHeight; j++) {
                // Shifts each set module so the box's corner lands at (0,0).
                if (oldBM.get(rectangle[0] + i, rectangle[1] + j)) {
                    newBitMatrix.set(i, j);
                }
            }
        }

        return newBitMatrix;
    }


    /**
     * 分享二维码
     */
    private void shareQrcode() {
        // ShareSDK setup and every OnekeyShare setting run on each tap. The title URL, URL,
        // comment and site URL all carry shareLink, which is still null before a successful load.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(getString(R.string.app_name));
        // 标题链接
        oks.setTitleUrl(shareLink);
        // 分享文本
        oks.setText("星河汇全面上线啦");
        // 链接
        oks.setUrl(shareLink);
        // 评论
        oks.setComment(getString(R.string.app_name) + shareLink);
        // 网站名称
        oks.setSite(getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl(shareLink);


        oks.setImageUrl("http://cdn.example/uploads/image/20160913/1473747216.png");

        // 启动分享GUI
        if (shareLink != null && shareLink.length() != 0) {
            oks.show(this);
        }
    }
}
