/*
 * Plain holder of two public string fields, id and title, with no behavior.
 */
package com.belrivel.rongtongtouzi.entity;

public class NewsBean {
    public String id;
    public String title;
}
