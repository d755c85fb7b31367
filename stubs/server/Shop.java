// Stand-in for the app's server: the shop's in-memory state (seeded from seed.json) and the logic of
// every endpoint under https://api.example/app/ that the app's conn/ classes call, plus the pages its
// replies link to.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Shop {
    static final String CDN = "https://cdn.example/", PAGES = "https://service.example/page/";
    static final BigDecimal ZERO = new BigDecimal("0.00");
    static final String[] BALANCES = {"ky", "kz", "xf", "cf"};
    static final int PAGE_SIZE = 10;

    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    public static class User {
        public String uid, mobile, password, ejpassword, referrer, username = "", email = "", bank = "", bankson = "",
                banknum = "", avatar = "";
        public BigDecimal ky = ZERO, kz = ZERO, xf = ZERO, cf = ZERO;

        public BigDecimal balance(String b) {
            return b.equals("ky") ? ky : b.equals("kz") ? kz : b.equals("xf") ? xf : cf;
        }

        void add(String b, BigDecimal d) {
            BigDecimal v = balance(b).add(d).setScale(2, RoundingMode.HALF_UP);
            if (b.equals("ky")) ky = v; else if (b.equals("kz")) kz = v; else if (b.equals("xf")) xf = v; else cf = v;
        }
    }

    public static class Product {
        public String id, xf_type, classid, title, description;
        public BigDecimal price;
        public int housenum, sellnum;
        public List<Map<String, String>> flag = new ArrayList<>();
    }

    static class Category {
        String xf_type, classid, classname, goodsfrom, goodsfromtel;
        List<Map<String, String>> ejfenlei;
    }

    public static class CartRow {
        public String id, uid, gid;
        public int num;
    }

    public static class Address {
        public String id, userid, rec_name, province, city, county, road_address, phone, is_first;
    }

    public static class Order {
        public String id, orderlistnum, userid, xf_type, rec_name, phone, province, city, county, road_address,
                message, checkinfo, paymode;
        public BigDecimal orderamount;
        public List<Map<String, String>> goods = new ArrayList<>();
        public int reminders;
    }

    public static class Pending {
        public String orderlistnum, uid, kind, target;
        public BigDecimal jine;
        public boolean done;
    }

    static class Seed {
        Map<String, String> version, zoneBalance, balanceNames, wxpay, company;
        List<User> users;
        List<Category> categories;
        List<JsonArray> products;
        List<List<String>> tiles;
        List<Map<String, String>> banner, ads, news, contact;
        String agreement;
        Map<String, Map<String, List<String>>> areas;
    }

    final Seed seed;
    public final List<User> users;
    public final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Category> parents = new HashMap<>();
    final List<String[]> areas = new ArrayList<>();
    public final List<CartRow> cart = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, Pending> pending = new HashMap<>();
    public final List<Map<String, String>> ledger = new ArrayList<>();
    final List<String[]> gifts = new ArrayList<>();
    public final List<String[]> feedback = new ArrayList<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;
    private Map<String, String> in;

    Shop(Reader seedFile) {
        seed = new Gson().fromJson(seedFile, Seed.class);
        users = new ArrayList<>(seed.users);
        for (Category c : seed.categories) {
            for (Map<String, String> sub : c.ejfenlei) {
                parents.put(sub.get("classid"), c);
            }
        }
        for (JsonArray a : seed.products) {
            Product p = new Product();
            p.id = a.get(0).getAsString();
            p.classid = a.get(1).getAsString();
            p.xf_type = parents.get(p.classid).xf_type;
            p.title = a.get(2).getAsString();
            p.price = a.get(3).getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            p.housenum = a.get(4).getAsInt();
            p.sellnum = a.get(5).getAsInt();
            p.description = a.get(6).getAsString();
            if (a.size() > 7) {
                for (Map.Entry<String, JsonElement> e : a.get(7).getAsJsonObject().entrySet()) {
                    p.flag.add(map("attrname", e.getKey(), "value", e.getValue().getAsString()));
                }
            }
            products.put(p.id, p);
        }
        int id = 2;
        for (Map.Entry<String, Map<String, List<String>>> province : seed.areas.entrySet()) {
            String pid = "" + id++;
            areas.add(new String[]{pid, "1", province.getKey()});
            for (Map.Entry<String, List<String>> city : province.getValue().entrySet()) {
                String cid = "" + id++;
                areas.add(new String[]{cid, pid, city.getKey()});
                for (String county : city.getValue()) {
                    areas.add(new String[]{"" + id++, cid, county});
                }
            }
        }
    }

    // ---- helpers

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> reply(String success, String message, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("message", message);
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] instanceof Number ? kv[i + 1].toString() : kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(String message, Object... kv) {
        return reply("1", message, kv);
    }

    static void check(boolean condition, String message) {
        if (!condition) throw new Fail(message);
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    String param(String key) {
        String v = in.get(key);
        return v == null ? "" : v.trim();
    }

    <T> List<T> page(List<T> all) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(param("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    User user(String id) {
        if (id == null || id.isEmpty()) return null;
        for (User u : users) {
            if (id.equals(u.uid) || id.equals(u.mobile)) return u;
        }
        return null;
    }

    User me(String key) {
        User u = user(param(key));
        check(u != null, "用户不存在");
        return u;
    }

    void checkEjpassword(User u) {
        check(u.ejpassword.equals(param("ejpassword")), "二级密码错误");
    }

    BigDecimal jine() {
        try {
            BigDecimal v = new BigDecimal(param("jine")).setScale(2, RoundingMode.HALF_UP);
            check(v.signum() > 0, "请输入正确的金额");
            return v;
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
    }

    int num() {
        try {
            int n = Integer.parseInt(param("num"));
            check(n > 0, "请输入正确的数量");
            return n;
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的数量");
        }
    }

    String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }

    String balanceName(String b) {
        return seed.balanceNames.get(b);
    }

    /** Applies balance changes (name, delta pairs) to u and writes its record. */
    void move(User u, String no, String paymode, User other, Object... changes) {
        Map<String, BigDecimal> d = new HashMap<>();
        for (int i = 0; i < changes.length; i += 2) {
            u.add((String) changes[i], (BigDecimal) changes[i + 1]);
            d.put((String) changes[i], (BigDecimal) changes[i + 1]);
        }
        Map<String, String> e = map("id", "" + (ledger.size() + 1), "lorderlistnum", no, "m_id", u.uid,
                "zz_username", other == null ? "" : other.username, "zz_mobile", other == null ? "" : other.mobile);
        for (String b : BALANCES) {
            e.put(b + "_point", fmt(u.balance(b)));
            e.put(b + "_jine", fmt(d.containsKey(b) ? d.get(b) : ZERO));
        }
        e.put("paymode", paymode);
        e.put("paytime", "" + now());
        ledger.add(e);
    }

    int cartCount(User u) {
        int n = 0;
        for (CartRow r : cart) {
            if (r.uid.equals(u.uid)) n++;
        }
        return n;
    }

    Product product(String id) {
        Product p = products.get(id);
        check(p != null, "商品不存在");
        return p;
    }

    Map<String, String> brief(Product p) {
        return map("id", p.id, "title", p.title, "picurl", CDN + "img/goods/" + p.id + ".png", "price", fmt(p.price),
                "sellnum", "" + p.sellnum, "xf_type", p.xf_type);
    }

    List<Map<String, String>> briefs(List<Product> list) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Product p : page(list)) {
            out.add(brief(p));
        }
        return out;
    }

    Order order() {
        for (Order o : orders) {
            if (o.orderlistnum.equals(param("orderlistnum"))) return o;
        }
        throw new Fail("订单不存在");
    }

    List<Address> addressesOf(User u) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userid.equals(u.uid)) {
                if ("1".equals(a.is_first)) list.add(0, a); else list.add(a);
            }
        }
        return list;
    }

    List<User> referred(List<User> by) {
        List<User> list = new ArrayList<>();
        for (User u : users) {
            for (User r : by) {
                if (r.uid.equals(u.referrer)) list.add(u);
            }
        }
        return list;
    }

    // ---- entry points

    public synchronized Map<String, Object> call(String endpoint, Map<String, String> params) {
        in = params;
        try {
            switch (endpoint) {
                case "login.php": return login();
                case "sendSMS.php": return sendSms(false);
                case "sendSMS1.php": return sendSms(true);
                case "regist.php": return regist();
                case "find_password.php": return findPassword();
                case "edit_password.php": return editPassword();
                case "member.php": return member();
                case "member_info.php": return memberInfo();
                case "member_info_sub.php": return memberInfoSub();
                case "header.php": return header();
                case "my_family.php": return family();
                case "ewm.php": return ok("", "link", PAGES + "reg.html?pmobile=" + me("mobile").mobile);
                case "gbook.php": return feedback();
                case "index.php": return index();
                case "item_list.php": return itemList();
                case "search_list.php": return search();
                case "item_show.php": return itemShow();
                case "news_list.php": return newsList();
                case "news_info.php": return newsInfo();
                case "company_info.php": return ok("", "company_show", map("id", seed.company.get("id"),
                        "title", seed.company.get("title"), "picurl", CDN + "img/company.png",
                        "content", PAGES + "company.html", "posttime", seed.company.get("posttime")));
                case "lianxi.php": return contact();
                case "yhxy.php": return ok("", "link", PAGES + "agreement.html");
                case "banben.php": return ok("", "banben", seed.version.get("banben"), "android", seed.version.get("android"));
                case "area.php": return area();
                case "shopcart_add.php": return cartAdd();
                case "shopcart_list.php": return cartList();
                case "shopcart_num.php": return cartNum();
                case "shopcart_del.php": return cartDel();
                case "order_check.php": return orderCheck();
                case "order_sub.php": return orderSub();
                case "order_pay.php": return orderPay();
                case "order_list.php": return orderList();
                case "order_info.php": return orderInfo();
                case "order_del.php": return orderDel();
                case "order_send_tixing.php": return orderRemind();
                case "order_received.php": return orderReceived();
                case "member_addr_list.php": return ok("", "list", addressesOf(me("userid")));
                case "member_addr_add.php": return addressSave(null);
                case "member_addr_edit_sub.php": return addressSave(address());
                case "member_addr_del.php": return addressDel();
                case "kz_to_ky.php": return kzToKy();
                case "ky_to_kz.php": return openPayment("ky_to_kz");
                case "chongzhi.php": return openPayment("chongzhi");
                case "zhuanzeng.php": return donate();
                case "yuyue.php": return prepaid();
                case "jilu.php": return records();
                default: return null;
            }
        } catch (Fail f) {
            return reply("0", f.getMessage());
        }
    }

    /** The code the SMS gateway stand-in would have sent last to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    /** Moves an order from one state to the next (the seller's side: ship 1->2, close 0->-1). */
    public synchronized boolean setState(String orderlistnum, String from, String to) {
        for (Order o : orders) {
            if (o.orderlistnum.equals(orderlistnum) && o.checkinfo.equals(from)) {
                o.checkinfo = to;
                return true;
            }
        }
        return false;
    }

    public synchronized Pending pendingPayment(String no) {
        return pending.get(no);
    }

    /** Applies a pending online payment once billing reports it paid; true when applied. */
    public synchronized boolean confirm(String no) {
        Pending pd = pending.get(no);
        if (pd == null) return false;
        if (pd.done) return true;
        User u = user(pd.uid);
        if (pd.kind.equals("ky_to_kz")) {
            if (u.ky.compareTo(pd.jine) < 0) return false;
            move(u, no, "可用转可转", null, "ky", pd.jine.negate(), "kz", pd.jine);
        } else {
            move(u, no, "充值" + balanceName(pd.target), null, pd.target, pd.jine);
        }
        pd.done = true;
        return true;
    }

    // ---- accounts

    Map<String, Object> login() {
        User u = user(param("mobile"));
        check(u != null && u.password.equals(param("password")), "账号或密码错误");
        return ok("登录成功", "uid", u.uid, "mobile", u.mobile, "shopcartnum", cartCount(u));
    }

    Map<String, Object> sendSms(boolean registered) {
        String mobile = param("mobile");
        check(mobile.matches("1\\d{10}"), "请输入正确的手机号码");
        User u = user(mobile);
        if (registered) {
            check(u != null, "手机号未注册");
            mobile = u.mobile;
        } else {
            check(u == null, "1001");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, code);
        return ok("发送成功");
    }

    Map<String, Object> regist() {
        String mobile = param("mobile");
        check(mobile.matches("1\\d{10}"), "请输入正确的手机号码");
        check(user(mobile) == null, "该手机号已注册");
        check(sms.containsKey(mobile), "请先获取验证码");
        check(param("yzm").equals(sms.get(mobile)), "请输入正确的验证码");
        User referrer = user(param("pmobile"));
        check(referrer != null, "推荐人不存在");
        check(!param("password").isEmpty() && !param("ejpassword").isEmpty(), "请输入密码");
        User u = new User();
        do {
            u.uid = "u" + (++seq);
        } while (user(u.uid) != null);
        u.mobile = mobile;
        u.password = param("password");
        u.ejpassword = param("ejpassword");
        u.referrer = referrer.uid;
        users.add(u);
        return ok("注册成功", "uid", u.uid);
    }

    Map<String, Object> findPassword() {
        User u = me("mobile");
        check(sms.containsKey(u.mobile), "请先获取验证码");
        check(param("yzm").equals(sms.get(u.mobile)), "请输入正确的验证码");
        check(!param("password").isEmpty() && !param("ejpassword").isEmpty(), "请输入新密码");
        u.password = param("password");
        u.ejpassword = param("ejpassword");
        return ok("密码重置成功");
    }

    Map<String, Object> editPassword() {
        User u = me("mobile");
        check(u.password.equals(param("oldpassword")), "原登录密码错误");
        check(u.ejpassword.equals(param("oldejpassword")), "原二级密码错误");
        check(!param("password").isEmpty() && !param("ejpassword").isEmpty(), "请输入新密码");
        u.password = param("password");
        u.ejpassword = param("ejpassword");
        return ok("密码修改成功");
    }

    Map<String, Object> member() {
        User u = me("mobile");
        List<User> yj = referred(Collections.singletonList(u));
        return ok("", "username", u.username, "avatar", u.avatar, "cf_point", fmt(u.cf), "kz_point", fmt(u.kz),
                "xf_point", fmt(u.xf), "ky_point", fmt(u.ky), "allnum", yj.size() + referred(yj).size());
    }

    Map<String, Object> memberInfo() {
        User u = me("mobile");
        return ok("", "username", u.username, "mobile", u.mobile, "email", u.email, "bank", u.bank,
                "bankson", u.bankson, "banknum", u.banknum);
    }

    Map<String, Object> memberInfoSub() {
        User u = me("oldmobile");
        checkEjpassword(u);
        String mobile = param("mobile");
        if (!mobile.isEmpty()) {
            check(mobile.matches("1\\d{10}"), "请输入正确的手机号码");
            User other = user(mobile);
            check(other == null || other == u, "该手机号已被使用");
            u.mobile = mobile;
        }
        u.username = param("username");
        u.email = param("email");
        u.bank = param("bank");
        u.bankson = param("bankson");
        u.banknum = param("banknum");
        return ok("保存成功", "mobile", u.mobile);
    }

    Map<String, Object> header() {
        User u = me("mobile");
        String h = param("header");
        check(!h.isEmpty(), "请选择头像");
        if (h.startsWith("https://") || h.startsWith("http://")) {
            u.avatar = h;
        } else {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(h.substring(h.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new Fail("头像格式错误");
            }
            check(image.length > 0, "头像格式错误");
            String path = "/avatar/" + u.uid + "-" + (++seq) + ".png";
            uploads.put(path, image);
            u.avatar = "https://cdn.example" + path;
        }
        return ok("上传成功", "avatar", u.avatar);
    }

    Map<String, Object> family() {
        User u = me("mobile");
        List<User> yj = referred(Collections.singletonList(u)), ej = referred(yj), all = new ArrayList<>(yj);
        all.addAll(ej);
        return ok("", "avatar", u.avatar, "ky_point", fmt(u.ky), "allnum", all.size(), "yjnum", yj.size(),
                "ejnum", ej.size(), "yj", members(u, yj), "ej", members(u, ej), "all", members(u, all));
    }

    List<Map<String, String>> members(User me, List<User> list) {
        List<Map<String, String>> out = new ArrayList<>();
        for (User m : list) {
            int paid = 0;
            for (Order o : orders) {
                if (o.userid.equals(m.uid) && !o.checkinfo.equals("0") && !o.checkinfo.equals("-1")) paid++;
            }
            BigDecimal jifen = ZERO;
            for (String[] g : gifts) {
                if (g[0].equals(m.uid) && g[1].equals(me.uid)) jifen = jifen.add(new BigDecimal(g[2]));
            }
            out.add(map("id", m.uid, "username", m.username, "avatar", m.avatar, "jifen", fmt(jifen), "ordernum", "" + paid));
        }
        return out;
    }

    Map<String, Object> feedback() {
        User u = me("mobile");
        check(!param("content").isEmpty(), "请输入反馈内容");
        feedback.add(new String[]{u.uid, param("content"), "" + now()});
        return ok("提交成功");
    }

    // ---- catalogue and content

    Map<String, Object> index() {
        List<Map<String, String>> tiles = new ArrayList<>(), news = new ArrayList<>();
        for (List<String> t : seed.tiles) {
            tiles.add(map("id", t.get(0), "webname", t.get(1), "picurl", CDN + "img/tile/" + t.get(0) + ".png", "attr", ""));
        }
        for (Map<String, String> n : newest()) {
            if (news.size() < 5) news.add(map("id", n.get("id"), "title", n.get("title")));
        }
        List<Product> hot = new ArrayList<>(products.values());
        hot.sort(Comparator.comparingInt((Product p) -> -p.sellnum));
        return ok("", "banner", banners(seed.banner, "banner"), "ads", banners(seed.ads, "ad"), "fenlei", tiles,
                "list", briefs(hot), "news", news);
    }

    List<Map<String, String>> banners(List<Map<String, String>> src, String kind) {
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            Map<String, String> b = src.get(i);
            Product p = products.get(b.get("product"));
            String pic = CDN + "img/" + kind + "/" + (i + 1) + ".png";
            if (p != null) {
                out.add(map("id", p.id, "title", b.get("title"), "picurl", pic, "linkurl", PAGES + "item/" + p.id + ".html",
                        "is_web", "0", "xf_type", p.xf_type));
            } else {
                out.add(map("id", "" + (i + 1), "title", b.get("title"), "picurl", pic,
                        "linkurl", PAGES + "news/" + b.get("news") + ".html", "is_web", "1", "xf_type", ""));
            }
        }
        return out;
    }

    Map<String, Object> itemList() {
        String zone = param("xf_type"), classid = param("classid");
        List<Map<String, Object>> fenlei = new ArrayList<>();
        for (Category c : seed.categories) {
            if (!c.xf_type.equals(zone)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("classid", c.classid);
            m.put("classname", c.classname);
            m.put("ejfenlei", c.ejfenlei);
            fenlei.add(m);
        }
        check(!fenlei.isEmpty(), "专区不存在");
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.xf_type.equals(zone) && (classid.isEmpty() || p.classid.equals(classid)
                    || parents.get(p.classid).classid.equals(classid))) list.add(p);
        }
        String by = !param("priceby").isEmpty() ? "priceby" : !param("sellnumby").isEmpty() ? "sellnumby" : null;
        if (by != null) {
            Comparator<Product> order = by.equals("priceby") ? Comparator.comparing((Product p) -> p.price)
                    : Comparator.comparingInt((Product p) -> p.sellnum);
            list.sort(param(by).equals("desc") ? order.reversed() : order);
        }
        return ok("", "fenlei", fenlei, "list", briefs(list));
    }

    Map<String, Object> search() {
        String key = param("keywords").toLowerCase();
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.title.toLowerCase().contains(key)) list.add(p);
        }
        return ok("", "list", briefs(list));
    }

    Map<String, Object> itemShow() {
        Product p = product(param("id"));
        Map<String, Object> m = new LinkedHashMap<String, Object>(brief(p));
        Category c = parents.get(p.classid);
        m.put("description", p.description);
        m.put("content", PAGES + "item/" + p.id + ".html");
        m.put("housenum", "" + p.housenum);
        m.put("goodsfrom", c.goodsfrom);
        m.put("goodsfromtel", c.goodsfromtel);
        m.put("flag", p.flag);
        return ok("", "item_show", m);
    }

    List<Map<String, String>> newest() {
        List<Map<String, String>> list = new ArrayList<>(seed.news);
        list.sort(Comparator.comparingLong((Map<String, String> n) -> -Long.parseLong(n.get("posttime"))));
        return list;
    }

    Map<String, Object> newsList() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> n : newest()) {
            list.add(map("id", n.get("id"), "title", n.get("title"), "description", n.get("description"),
                    "posttime", n.get("posttime")));
        }
        return ok("", "list", list);
    }

    Map<String, String> news(String id) {
        for (Map<String, String> n : seed.news) {
            if (n.get("id").equals(id)) return n;
        }
        return null;
    }

    Map<String, Object> newsInfo() {
        Map<String, String> n = news(param("id"));
        check(n != null, "公告不存在");
        return ok("", "company_show", map("id", n.get("id"), "picurl", CDN + "img/news/" + n.get("id") + ".png",
                "title", n.get("title"), "content", PAGES + "news/" + n.get("id") + ".html", "posttime", n.get("posttime")));
    }

    Map<String, Object> contact() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> c : seed.contact) {
            Map<String, String> m = new LinkedHashMap<>(c);
            m.put("picurl", CDN + "img/contact.png");
            list.add(m);
        }
        return ok("", "lianxi", list);
    }

    Map<String, Object> area() {
        String parent = param("parentid").isEmpty() ? "1" : param("parentid");
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] a : areas) {
            if (a[1].equals(parent)) list.add(map("id", a[0], "classname", a[2]));
        }
        return ok("", "area", list);
    }

    /** An HTML page the replies link to, or null. */
    public synchronized String page(String name, Map<String, String> params) {
        String title, text, pic = null;
        String[] part = name.split("/");
        if (part.length == 2 && part[0].equals("item") && products.containsKey(part[1].replace(".html", ""))) {
            Product p = products.get(part[1].replace(".html", ""));
            title = p.title;
            text = p.description + " ￥" + fmt(p.price);
            pic = CDN + "img/goods/" + p.id + ".png";
        } else if (part.length == 2 && part[0].equals("news") && news(part[1].replace(".html", "")) != null) {
            Map<String, String> n = news(part[1].replace(".html", ""));
            title = n.get("title");
            text = n.get("text");
        } else if (name.equals("company.html")) {
            title = seed.company.get("title");
            text = seed.company.get("text");
            pic = CDN + "img/company.png";
        } else if (name.equals("agreement.html")) {
            title = "用户协议";
            text = seed.agreement;
        } else if (name.equals("reg.html")) {
            User r = user(params.get("pmobile"));
            title = "注册邀请";
            text = r == null ? "推荐人不存在" : "推荐人：" + r.username + "（" + r.mobile + "）";
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>"
                + (pic == null ? "" : "<img src=\"" + pic + "\" width=\"160\">") + "<p>" + esc(text) + "</p></body></html>";
    }

    // ---- cart

    Map<String, Object> cartAdd() {
        User u = me("uid");
        Product p = product(param("gid"));
        int n = num();
        CartRow row = null;
        for (CartRow r : cart) {
            if (r.uid.equals(u.uid) && r.gid.equals(p.id)) row = r;
        }
        check((row == null ? 0 : row.num) + n <= p.housenum, "库存不足");
        if (row == null) {
            row = new CartRow();
            row.id = "" + (++seq);
            row.uid = u.uid;
            row.gid = p.id;
            cart.add(row);
        }
        row.num += n;
        return ok("加入购物车成功", "shopcartnum", cartCount(u));
    }

    Map<String, Object> cartList() {
        User u = me("uid");
        Map<String, Object> m = ok("");
        for (String[] zone : new String[][]{{"zr", "1"}, {"cf", "2"}, {"bz", "11"}}) {
            List<Map<String, String>> rows = new ArrayList<>();
            for (CartRow r : cart) {
                Product p = products.get(r.gid);
                if (r.uid.equals(u.uid) && p.xf_type.equals(zone[1])) {
                    rows.add(map("xf_type", p.xf_type, "id", r.id, "gid", p.id, "gtitle", p.title,
                            "gpicurl", CDN + "img/goods/" + p.id + ".png", "price", fmt(p.price), "num", "" + r.num));
                }
            }
            m.put(zone[0], page(rows));
        }
        return m;
    }

    CartRow row(String sid) {
        for (CartRow r : cart) {
            if (r.id.equals(sid)) return r;
        }
        throw new Fail("购物车商品不存在");
    }

    Map<String, Object> cartNum() {
        CartRow r = row(param("sid"));
        int n = num();
        check(n <= products.get(r.gid).housenum, "库存不足");
        r.num = n;
        return ok("修改成功");
    }

    Map<String, Object> cartDel() {
        User u = me("uid");
        List<CartRow> rows = new ArrayList<>();
        for (String sid : param("sid").split(",")) {
            CartRow r = row(sid.trim());
            check(r.uid.equals(u.uid), "购物车商品不存在");
            rows.add(r);
        }
        cart.removeAll(rows);
        return ok("删除成功", "shopcartnum", cartCount(u));
    }

    // ---- orders

    Map<String, Object> orderCheck() {
        List<Address> list = addressesOf(me("userid"));
        return ok("", "addr", list.isEmpty() ? list : list.subList(0, 1));
    }

    Map<String, Object> orderSub() {
        User u = me("userid");
        List<CartRow> rows = new ArrayList<>();
        for (String sid : param("sid").split(",")) {
            CartRow r = row(sid.trim());
            check(r.uid.equals(u.uid), "购物车商品不存在");
            rows.add(r);
        }
        String zone = param("xf_type").isEmpty() ? products.get(rows.get(0).gid).xf_type : param("xf_type");
        for (String k : new String[]{"rec_name", "phone", "province", "city", "county", "road_address"}) {
            check(!param(k).isEmpty(), "请选择收货地址");
        }
        Order o = new Order();
        o.orderamount = ZERO;
        for (CartRow r : rows) {
            Product p = products.get(r.gid);
            check(p.xf_type.equals(zone), "不同专区的商品请分开结算");
            check(r.num <= p.housenum, p.title + "库存不足");
            o.goods.add(map("gid", p.id, "gtitle", p.title, "gpicurl", CDN + "img/goods/" + p.id + ".png",
                    "price", fmt(p.price), "num", "" + r.num));
            o.orderamount = o.orderamount.add(p.price.multiply(new BigDecimal(r.num)));
        }
        o.id = "" + (++seq);
        o.orderlistnum = number("");
        o.userid = u.uid;
        o.xf_type = zone;
        o.rec_name = param("rec_name");
        o.phone = param("phone");
        o.province = param("province");
        o.city = param("city");
        o.county = param("county");
        o.road_address = param("road_address");
        o.message = param("message");
        o.checkinfo = "0";
        o.paymode = "待支付";
        orders.add(o);
        cart.removeAll(rows);
        return ok("下单成功", "orderlistnum", o.orderlistnum, "shopcartnum", cartCount(u));
    }

    Map<String, Object> orderPay() {
        User u = me("userid");
        Order o = order();
        check(o.userid.equals(u.uid), "订单不存在");
        check(o.checkinfo.equals("0"), "订单状态错误");
        checkEjpassword(u);
        String b = seed.zoneBalance.get(o.xf_type);
        check(u.balance(b).compareTo(o.orderamount) >= 0, balanceName(b) + "余额不足");
        for (Map<String, String> g : o.goods) {
            Product p = products.get(g.get("gid"));
            check(p != null && p.housenum >= Integer.parseInt(g.get("num")), g.get("gtitle") + "库存不足");
        }
        for (Map<String, String> g : o.goods) {
            Product p = products.get(g.get("gid"));
            p.housenum -= Integer.parseInt(g.get("num"));
            p.sellnum += Integer.parseInt(g.get("num"));
        }
        move(u, o.orderlistnum, "购物", null, b, o.orderamount.negate());
        o.checkinfo = "1";
        o.paymode = balanceName(b) + "支付";
        return ok("支付成功");
    }

    Map<String, Object> orderList() {
        User u = me("userid");
        String state = param("checkinfo");
        boolean all = !Arrays.asList("0", "1", "2", "3").contains(state);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.userid.equals(u.uid) || !(all || o.checkinfo.equals(state))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("orderlistnum", o.orderlistnum);
            m.put("orderamount", fmt(o.orderamount));
            m.put("checkinfo", o.checkinfo);
            m.put("goodslist", o.goods);
            list.add(m);
        }
        return ok("", "orderlist", page(list));
    }

    Map<String, Object> orderInfo() {
        Order o = order();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("province", o.province);
        m.put("city", o.city);
        m.put("county", o.county);
        m.put("road_address", o.road_address);
        m.put("rec_name", o.rec_name);
        m.put("phone", o.phone);
        m.put("checkinfo", o.checkinfo);
        m.put("paymode", o.paymode);
        m.put("orderamount", fmt(o.orderamount));
        m.put("message", o.message);
        m.put("orderlistnum", o.orderlistnum);
        m.put("goodslist", o.goods);
        return ok("", "order_info", Collections.singletonList(m));
    }

    Map<String, Object> orderDel() {
        Order o = order();
        check(o.checkinfo.equals("0") || o.checkinfo.equals("-1"), "该订单不能删除");
        orders.remove(o);
        return ok(o.checkinfo.equals("0") ? "订单已取消" : "订单已删除");
    }

    Map<String, Object> orderRemind() {
        Order o = order();
        check(o.checkinfo.equals("1"), "订单状态错误");
        o.reminders++;
        return ok("已提醒卖家发货");
    }

    Map<String, Object> orderReceived() {
        Order o = order();
        check(o.checkinfo.equals("2"), "订单状态错误");
        o.checkinfo = "3";
        return ok("确认收货成功");
    }

    // ---- addresses

    Address address() {
        for (Address a : addresses) {
            if (a.id.equals(param("addr_id"))) return a;
        }
        throw new Fail("地址不存在");
    }

    Map<String, Object> addressSave(Address a) {
        User u = me("userid");
        check(a == null || a.userid.equals(u.uid), "地址不存在");
        for (String k : new String[]{"rec_name", "phone", "province", "city", "county", "road_address"}) {
            check(!param(k).isEmpty(), "请填写完整的收货信息");
        }
        boolean first = addressesOf(u).isEmpty(), edit = a != null;
        if (a == null) {
            a = new Address();
            a.id = "" + (++seq);
            a.userid = u.uid;
            addresses.add(a);
        }
        a.rec_name = param("rec_name");
        a.phone = param("phone");
        a.province = param("province");
        a.city = param("city");
        a.county = param("county");
        a.road_address = param("road_address");
        a.is_first = first || param("is_first").equals("1") ? "1" : "0";
        if (a.is_first.equals("1")) {
            for (Address other : addresses) {
                if (other != a && other.userid.equals(u.uid)) other.is_first = "0";
            }
        }
        return ok(edit ? "修改成功" : "添加成功");
    }

    Map<String, Object> addressDel() {
        Address a = address();
        addresses.remove(a);
        if ("1".equals(a.is_first)) {
            for (Address other : addresses) {
                if (other.userid.equals(a.userid)) {
                    other.is_first = "1";
                    break;
                }
            }
        }
        return ok("删除成功");
    }

    // ---- points

    Map<String, Object> kzToKy() {
        User u = me("mobile");
        BigDecimal v = jine();
        checkEjpassword(u);
        check(u.kz.compareTo(v) >= 0, "可转积分不足");
        move(u, number("Z"), "可转转可用", null, "kz", v.negate(), "ky", v);
        return ok("转换成功");
    }

    Map<String, Object> openPayment(String kind) {
        User u = me("mobile");
        BigDecimal v = jine();
        checkEjpassword(u);
        Pending pd = new Pending();
        if (kind.equals("ky_to_kz")) {
            check(u.ky.compareTo(v) >= 0, "可用积分不足");
        } else {
            String t = param("ky_or_kz");
            pd.target = t.equals("ky") || t.equals("1") ? "ky" : t.equals("kz") || t.equals("2") ? "kz" : null;
            check(pd.target != null, "请选择充值类型");
        }
        pd.orderlistnum = number("P");
        pd.uid = u.uid;
        pd.kind = kind;
        pd.jine = v;
        pending.put(pd.orderlistnum, pd);
        return ok("", "orderlistnum", pd.orderlistnum, "jine", fmt(v));
    }

    Map<String, Object> donate() {
        User u = me("mobile");
        BigDecimal v = jine();
        checkEjpassword(u);
        User to = user(param("zz_mobile"));
        check(to != null, "受赠会员不存在");
        check(to != u, "不能转赠给自己");
        check(to.username.equals(param("zz_username")), "受赠会员姓名不符");
        check(u.kz.compareTo(v) >= 0, "可转积分不足");
        String no = number("G");
        move(u, no, "转赠转出", to, "kz", v.negate());
        move(to, no, "转赠转入", u, "kz", v);
        gifts.add(new String[]{u.uid, to.uid, v.toPlainString()});
        return ok("转赠成功");
    }

    Map<String, Object> prepaid() {
        User u = me("mobile");
        BigDecimal v = jine();
        checkEjpassword(u);
        check(u.ky.compareTo(v) >= 0, "可用积分不足");
        move(u, number("Y"), "预存消费", null, "ky", v.negate(), "xf", v);
        return ok("预存成功");
    }

    Map<String, Object> records() {
        User u = me("mobile");
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            if (ledger.get(i).get("m_id").equals(u.uid)) list.add(ledger.get(i));
        }
        return ok("", "list", page(list));
    }
}
