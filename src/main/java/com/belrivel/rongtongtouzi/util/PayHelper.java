package com.belrivel.rongtongtouzi.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.conn.Conn;
import com.belrivel.rongtongtouzi.conn.MyAsyPost;
import com.belrivel.rongtongtouzi.conn.WeixinJson;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

/**
 * Online payment of an order number (Alipay or WeChat). The payment goes to the billing service,
 * which answers whether the order is paid; the user is told the result.
 */
public class PayHelper {

    private Activity activity;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    public void payByAlipay(String subject, String body, String price, String orderNo) {
        // The notify address is Conn's service root joined with its notify path.
        new AlipayJson(orderNo, price, subject, body, Conn.SERVICE + Conn.NOYIFY, new PayListener()).execute(activity);
    }

    /**
     * Fetches the WeChat pay parameters for the order, then asks the billing service for the
     * payment's result.
     */
    public void payByWechat(final String orderNo, String price) {
        new WeixinJson(orderNo, price, new ResultListener<WeixinJson.Info>() {
            @Override
            public void onSuccess(String message, int code, WeixinJson.Info info) {
                super.onSuccess(message, code, info);
                // A success with no prepay id counts as a failed payment. Only with an id is the
                // payment's state asked for.
                if (TextUtils.isEmpty(info.prepayId)) {
                    ToastUtils.show(activity, "支付失败");
                } else {
                    new PayQueryJson(orderNo, new PayListener()).execute(activity);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                // Only the generic failure text is shown; the failure's own message is not.
                ToastUtils.show(activity, "支付失败");
            }
        }).execute(activity);
    }

    private class PayListener extends ResultListener<PayResult> {
        @Override
        public void onSuccess(String message, int code, PayResult result) {
            super.onSuccess(message, code, result);
            // A success flag other than "1" shows the service's own message. After that, only
            // status "paid" counts as paid; anything else is reported as not finished.
            if (!"1".equals(result.success)) {
                ToastUtils.show(activity, result.message);
            } else if ("paid".equals(result.status)) {
                ToastUtils.show(activity, "支付成功");
            } else {
                ToastUtils.show(activity, "支付未完成");
            }
        }

        @Override
        public void onFailure(String message, int code) {
            super.onFailure(message, code);
            ToastUtils.show(activity, "支付失败");
        }
    }

    /**
     * success holds the service's flag as text; "1" means the request worked.
     */
    public static class PayResult {
        public String success;
        public String message;
        /** "paid" or "unpaid". */
        public String status;
    }

    /**
     * optString gives "" for a missing key, so the checks above compare against "" rather than
     * null.
     */
    static PayResult parse(JSONObject json) {
        PayResult result = new PayResult();
        result.success = json.optString("success");
        result.message = json.optString("message");
        result.status = json.optString("status");
        return result;
    }

    /**
     * Alipay: opens the payment of the order and answers its state.
     */
    @Signed(signature = "pay/alipay.php")
    public static class AlipayJson extends MyAsyPost<PayResult> {
        public String out_trade_no;
        public String total_fee;
        public String subject;
        public String body;
        public String notify_url;

        public AlipayJson(String out_trade_no, String total_fee, String subject, String body, String notify_url, ResultListener<PayResult> listener) {
            super(listener);
            this.out_trade_no = out_trade_no;
            this.total_fee = total_fee;
            this.subject = subject;
            this.body = body;
            this.notify_url = notify_url;
        }

        @Override
        protected PayResult parser(JSONObject json) {
            return parse(json);
        }
    }

    /**
     * WeChat: the state of the order's payment after the pay parameters were fetched.
     */
    @Signed(signature = "pay/query.php")
    public static class PayQueryJson extends MyAsyPost<PayResult> {
        public String out_trade_no;

        public PayQueryJson(String out_trade_no, ResultListener<PayResult> listener) {
            super(listener);
            this.out_trade_no = out_trade_no;
        }

        @Override
        protected PayResult parser(JSONObject json) {
            return parse(json);
        }
    }
}
