/*
 * Holds the server root and the script path of each endpoint as string constants, and each request
 * class names one path in its @Signed annotation. The paths have no leading slash while SERVICE
 * ends with one, so SERVICE followed by a path forms a full address without a doubled slash. Most
 * scripts sit at the top level, and only the payment callbacks and the WeChat pre-pay script are
 * under subfolders.
 */
package com.belrivel.rongtongtouzi.conn;

public class Conn {
    /*服务器*/
    public static final String SERVICE = "https://service.example/app/";

    /*服务*/
    public static final String NOYIFY = "alipay/notify_url.php";
    /**
     * Sits in the wxpay subfolder, as does WXPAYNOYIFY, whose path goes one level deeper under
     * demo.
     */
    public static final String WXPAY = "wxpay/wxpay_pre.php";//微信支付
    public static final String KYTOKZ = "ky_to_kz.php";//可用到可转

    public static final String KZTOKY = "kz_to_ky.php";//可转到可用

    public static final String CHONGZHI = "chongzhi.php";//充值

    public static final String INDEX = "index.php";//首页

    public static final String REGIST = "regist.php";//注册

    public static final String SENDSMS = "sendSMS.php";

    public static final String LOGIN = "login.php";//登录

    public static final String PERSONAL = "member.php";//个人中心

    public static final String MEMBERINFO = "member_info.php";//个人中心详情

    /**
     * Despite the name, this is the address edit-submit script, and EditShipaddressJson is the
     * request that names it.
     */
    public static final String EDITLIST = "member_addr_edit_sub.php"; //修改收货地址

    public static final String ADDRLIST = "member_addr_list.php";//收货地址

    public static final String MALLNOYICE = "news_list.php";//商城新闻通知

    public static final String PRODUCTLIST = "item_list.php";//商品列表

    public static final String AREA = "area.php";//省市区

    /**
     * Shares its note with MALLNOYICE, but this is the single-item script named by
     * MallNoticeDetailsJson, while MALLNOYICE points at the list script.
     */
    public static final String MALLNOYICEDETAILS = "news_info.php";//商城新闻通知

    public static final String ADDRDEL = "member_addr_del.php";//收货地址删除

    public static final String ADDRADD = "member_addr_add.php";// 新增 收货地址

    public static final String PRODUCTDETAILS = "item_show.php";//商品详情

    public static final String SHOPCARADD = "shopcart_add.php";//商品加入购物车

    public static final String SHOPCARTLIST = "shopcart_list.php";//购物车商品列表

    public static final String ORDERSUB = "order_sub.php";//生成订单

    public static final String ORDERDEL = "order_del.php";//删除订单

    public static final String WXPAYNOYIFY = "wxpay/demo/notify_url.php";//微信支付回调

    public static final String ORDERLIST = "order_list.php";//订单列表

    public static final String ORDERINFO = "order_info.php";//订单详情

    public static final String ORDERPAY = "order_pay.php";

    public static final String ORDERTIXING = "order_send_tixing.php";//提醒发货

    public static final String YUYUE = "yuyue.php";//发货预约

    public static final String ZHUANZENG = "zhuanzeng.php";//转增

    public static final String ORDERRECEIVED = "order_received.php";//确认收货

    public static final String FINDPASSWORD = "find_password.php";//忘记 新增密码

    public static final String GBOOK = "gbook.php";//意见反馈

    public static final String LIANXI = "lianxi.php";//联系我们

    public static final String XIUGAIPASSWORD = "edit_password.php";//修改密码

    public static final String SENDSMS1 = "sendSMS1.php";

    public static final String IMPROCEPERSONALINFORMATION = "member_info_sub.php";//完善个人信息

    public static final String UPLOADAVATAR = "header.php";//修改头像

    public static final String FAMIYL = "my_family.php";//我的家人

    public static final String VERSION = "banben.php";//版本请求

    public static final String ORDERCHECK = "order_check.php";//确认订单

    public static final String COMPANYINFO = "company_info.php";//公司介绍

    public static final String YHXY = "yhxy.php";//用户协议

    public static final String RECORD = "jilu.php";//预存 记录

    public static final String SHOPCARTNUM = "shopcart_num.php";//商品数量

    public static final String SHOPCARTEDL = "shopcart_del.php";//删除购物车

    public static final String SEARCH = "search_list.php";//搜索

    public static final String EWM = "ewm.php";//二维码

}
