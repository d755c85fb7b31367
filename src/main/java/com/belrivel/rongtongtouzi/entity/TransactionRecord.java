package com.belrivel.rongtongtouzi.entity;

import java.util.List;

/**
 * Target of the Gson mapping in TranscationRecordJson, which writes success and message
 * afterwards; unlike the address and cart beans, neither class here is Serializable.
 */
public class TransactionRecord {
    public String success;
    public List<Info> list;
    public String message;

    /**
     * Every field is a string, so amounts and points arrive as text and must be parsed before any
     * arithmetic.
     */
    public static class Info {
        public String id;
        public String lorderlistnum;
        public String m_id;
        public String zz_username;
        public String zz_mobile;
        public String xf_point;
        public String xf_jine;
        public String cf_point;
        public String cf_jine;
        public String ky_point;
        public String ky_jine;
        public String kz_point;
        public String kz_jine;
        public String paymode;
        public String paytime;
    }
}
