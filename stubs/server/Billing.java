// Stand-in for the app's server: the billing side of online payments (the Alipay and WeChat path of
// util.PayHelper). Bills stay unpaid; only a test's own setPaid call pays one, after which the shop
// applies the payment as the gateway's notify would make it do.
package server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Billing {

    public static class Bill {
        public String no, jine, channel;
        public boolean paid;
    }

    final Shop shop;
    public final Map<String, Bill> bills = new LinkedHashMap<>();

    Billing(Shop shop) {
        this.shop = shop;
    }

    /** Replies for wxpay/wxpay_pre.php, the two notify URLs and pay/alipay.php, pay/query.php; null otherwise. */
    public synchronized Map<String, Object> call(String endpoint, Map<String, String> p) {
        String no = p.containsKey("out_trade_no") ? p.get("out_trade_no") : p.get("orderlistnum");
        try {
            switch (endpoint) {
                case "wxpay/wxpay_pre.php":
                    return prepay(open(no, p.get("jine"), "wechat"));
                case "pay/alipay.php":
                    return status(open(no, p.get("total_fee"), "alipay"));
                case "pay/query.php":
                    Shop.check(bills.containsKey(no), "订单不存在");
                    return status(bills.get(no));
                case "alipay/notify_url.php":
                case "wxpay/demo/notify_url.php":
                    Bill b = bills.get(no);
                    Shop.check(b != null && b.paid && shop.confirm(no), "未支付");
                    return Shop.ok("success");
                default:
                    return null;
            }
        } catch (Shop.Fail f) {
            return Shop.reply("0", f.getMessage());
        }
    }

    Bill open(String no, String jine, String channel) {
        Shop.Pending pd = no == null ? null : shop.pendingPayment(no);
        Shop.check(pd != null && !pd.done, "订单不存在");
        try {
            Shop.check(new BigDecimal(jine).compareTo(pd.jine) == 0, "金额不符");
        } catch (NumberFormatException | NullPointerException e) {
            throw new Shop.Fail("金额不符");
        }
        Bill b = bills.get(no);
        if (b == null) {
            b = new Bill();
            b.no = no;
            b.jine = Shop.fmt(pd.jine);
            bills.put(no, b);
        }
        b.channel = channel;
        return b;
    }

    Map<String, Object> status(Bill b) {
        return Shop.ok("", "out_trade_no", b.no, "total_fee", b.jine, "channel", b.channel, "status", b.paid ? "paid" : "unpaid");
    }

    Map<String, Object> prepay(Bill b) {
        String nonce = UUID.randomUUID().toString().replace("-", ""), time = "" + Shop.now();
        String prepayid = "wx" + b.no;
        String signed = "appid=" + shop.seed.wxpay.get("appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + shop.seed.wxpay.get("partnerid") + "&prepayid=" + prepayid + "&timestamp=" + time + "&key=" + shop.seed.wxpay.get("key");
        StringBuilder sign = new StringBuilder();
        try {
            for (byte x : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02X", x));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return Shop.ok("", "appid", shop.seed.wxpay.get("appid"), "partnerid", shop.seed.wxpay.get("partnerid"),
                "prepayid", prepayid, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign.toString());
    }

    /** The test's own call: marks the bill for this order number paid and lets the shop apply it. */
    public synchronized boolean setPaid(String no) {
        Shop.Pending pd = shop.pendingPayment(no);
        if (pd == null) return false;
        Bill b = bills.get(no);
        if (b == null) {
            b = new Bill();
            b.no = no;
            b.jine = Shop.fmt(pd.jine);
            b.channel = "";
            bills.put(no, b);
        }
        b.paid = true;
        return shop.confirm(no);
    }

    /** "paid", "unpaid", or null for an unknown bill. */
    public synchronized String status(String no) {
        Bill b = bills.get(no);
        return b == null ? null : b.paid ? "paid" : "unpaid";
    }
}
