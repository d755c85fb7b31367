/*
 * Callback through which PasswordDialog reports a completed save (1) or payment (2).
 */
package com.belrivel.rongtongtouzi.view;

public interface ResultListener {
    /**
     * 保存完信息；下单完成
     */
    void onResult(int type);
}
