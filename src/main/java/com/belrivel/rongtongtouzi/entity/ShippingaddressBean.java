package com.belrivel.rongtongtouzi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Target of the Gson mapping in ShipaddressJson, so field names must match the reply's keys; list
 * is only filled when success is "1" and is null otherwise.
 */
public class ShippingaddressBean implements Serializable{
    public String success;
    public List<Info> list;

    public static class Info implements Serializable{
        public String id;
        public String userid;
        public String rec_name;
        public String province;
        public String city;
        public String county;
        public String road_address;
        public String phone;
        public String is_first;
    }
}
