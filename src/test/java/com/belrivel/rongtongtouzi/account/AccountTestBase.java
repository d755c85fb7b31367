package com.belrivel.rongtongtouzi.account;

import com.belrivel.rongtongtouzi.AppTestBase;

import java.util.Random;

import server.Shop;

/** Shared steps of the account tests. */
abstract class AccountTestBase extends AppTestBase {

    /** A mobile number no member of the stand-in has. */
    static String freshMobile() {
        Random random = new Random();
        while (true) {
            String mobile = "139" + (10000000 + random.nextInt(90000000));
            if (member(mobile) == null) {
                return mobile;
            }
        }
    }

    /** A new member of the stand-in, referred by u1001, for tests that change passwords. */
    static Shop.User freshUser(String password, String ejpassword) {
        Shop.User u = new Shop.User();
        u.mobile = freshMobile();
        u.uid = "t" + u.mobile;
        u.password = password;
        u.ejpassword = ejpassword;
        u.referrer = "u1001";
        synchronized (server.shop) {
            server.shop.users.add(u);
        }
        return u;
    }
}
