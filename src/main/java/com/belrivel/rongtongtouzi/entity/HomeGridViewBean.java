package com.belrivel.rongtongtouzi.entity;

/**
 * Plain holder of four public string fields with no behavior; each stays null until assigned.
 */
public class HomeGridViewBean {
        public String id;
        public String picurl;
        public String webname;
        public String attr;
}
