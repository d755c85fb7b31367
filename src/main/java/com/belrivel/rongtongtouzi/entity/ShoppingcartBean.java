package com.belrivel.rongtongtouzi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Target of the Gson mapping in ShopcartJson; bz, zr and cf all hold the same Info type and stay
 * null on a failed reply.
 */
public class ShoppingcartBean implements Serializable{
    public String success;
    public List<Info> bz;
    public List<Info> zr;
    public List<Info> cf;

    public static class Info implements Serializable{
        public  String xf_type;
        public String id;
        public String gid;
        public String gtitle;
        public String gpicurl;
        public String price;
        public String num;
        /**
         * Set by the field initializer rather than the reply unless the JSON carries a tag key, so
         * every entry starts as false.
         */
        public boolean tag = false;
    }
}
