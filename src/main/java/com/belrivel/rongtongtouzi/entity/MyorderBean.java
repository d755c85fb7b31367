package com.belrivel.rongtongtouzi.entity;

import java.util.List;

/**
 * Models a two-level reply: a success string and a list of Info entries, each carrying its own
 * list of Goods; both lists stay null unless filled.
 */
public class MyorderBean {
    public String success;
    public List<Info> orderlist;

    public static class Info {
        public String id;
        public String orderlistnum;
        public String orderamount;
        public String checkinfo;
        public List<Goods> goodslist;
    }

    public static class Goods {
        public String gid;
        public String gtitle;
        public String price;
        public String num;
        public String gpicurl;
    }
}
