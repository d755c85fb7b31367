package com.belrivel.rongtongtouzi.entity;

/**
 * Plain holder of six public string fields with no behavior; each stays null until assigned.
 */
public class HomeRecyclerViewBean {
    public String id;
    public String picurl;
    public String title;
    public String sellnum;
    public String price;
    public String xf_type;
}
