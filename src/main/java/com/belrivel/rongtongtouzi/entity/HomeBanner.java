/*
 * Plain holder of six public string fields with no behavior; each stays null until assigned.
 */
package com.belrivel.rongtongtouzi.entity;

public class HomeBanner {
    public String id;
    public String picurl;
    public String is_web;
    public String linkurl;
    public String title;
    public String xf_type;
}
