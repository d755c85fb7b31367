/*
 * Holds a reply of counts and strings plus three lists of the same Info type; both classes are
 * Serializable, so the whole bean, lists included, can be serialized.
 */
package com.belrivel.rongtongtouzi.entity;

import java.io.Serializable;
import java.util.List;

public class FamilymemberBean implements Serializable{
    public String success;
    public String avatar;
    public String ky_point;
    public String allnum;
    public String message;
    public String yjnum;
    public String ejnum;
    public List<Info> yj;
    public List<Info> ej;
    public List<Info> all;

    public static class Info implements Serializable{
        public String id;
        public String username;
        public String avatar;
        public String jifen;
        public String ordernum;
    }
}
