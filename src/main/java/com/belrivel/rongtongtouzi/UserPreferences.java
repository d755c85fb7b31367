package com.belrivel.rongtongtouzi;

import android.content.Context;

import com.fenrilio.helper.app.BaseStore;

/**
 * The signed-in member: id, mobile, login flag, cart count, first launch.
 */
public class UserPreferences extends BaseStore {

    public UserPreferences(Context context) {
        // All values live in the store named "user".
        super(context, "user");
    }

    public String getUserId() {
        return getString("uid", "");
    }

    public void setUserId(String uid) {
        putString("uid", uid);
    }

    public boolean isLogin() {
        // The flag is stored as 1 or 0, and any value other than 1 reads as logged out.
        return getInt("login", 0) == 1;
    }

    public void setLogin(boolean login) {
        putInt("login", login ? 1 : 0);
    }

    public String getMobile() {
        return getString("mobile", "");
    }

    public void setMobile(String mobile) {
        putString("mobile", mobile);
    }

    public String getCartCount() {
        // Reads the "shopcartnum" key that setShopCartNum writes, kept as a string; "0" until it
        // is set.
        return getString("shopcartnum", "0");
    }

    public void setShopCartNum(String num) {
        putString("shopcartnum", num);
    }

    public boolean isFirstLaunch() {
        // Defaults to 1, so a fresh install reads as a first launch until setFirstLaunch(false) is
        // called.
        return getInt("first", 1) == 1;
    }

    public void setFirstLaunch(boolean first) {
        putInt("first", first ? 1 : 0);
    }

    public void setPayFlag(String flag) {
        putString("payflag", flag);
    }
}
