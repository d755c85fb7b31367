package com.belrivel.rongtongtouzi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.EditpasswordActivity;
import com.belrivel.rongtongtouzi.activity.ForgetpasswordActivity;
import com.belrivel.rongtongtouzi.activity.LoginActivity;
import com.belrivel.rongtongtouzi.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import server.Shop;

/** J6: reset the password by SMS and come back logged in; J9: change both passwords from the Mine tab. */
public class PasswordTest extends AccountTestBase {

    @Test
    public void resetBySmsLogsBackIn() {
        Shop.User member = freshUser("old111", "old222");
        MyApplication.preferences.setLogin(false);
        LoginActivity login = start(LoginActivity.class);
        ForgetpasswordActivity forget = start(ForgetpasswordActivity.class);
        type(forget, R.id.phone_forget, freshMobile());
        click(forget, R.id.getcode_forget);
        settle();
        assertEquals("手机号未注册!", toast());

        type(forget, R.id.phone_forget, member.mobile);
        click(forget, R.id.getcode_forget);
        settle();
        assertEquals("验证码已发送,请注意查收!", toast());
        String code = ApiServer.smsCode(member.mobile);
        type(forget, R.id.code_forget, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.login_forget, "new111");
        type(forget, R.id.login2_forget, "new111");
        type(forget, R.id.password_forget, "abc777");
        type(forget, R.id.password2_forget, "abc777");
        click(forget, R.id.btn_forget);
        settle();
        assertEquals("请输入正确的验证码", toast());
        assertEquals("old111", member.password);
        assertTrue("a failed reset can be tried again", forget.findViewById(R.id.btn_forget).isClickable());

        type(forget, R.id.code_forget, code);
        click(forget, R.id.btn_forget);
        settle();

        assertEquals("new111", member.password);
        assertEquals("abc777", member.ejpassword);
        assertTrue(MyApplication.preferences.isLogin());
        assertEquals(member.uid, MyApplication.preferences.getUserId());
        assertEquals(member.mobile, MyApplication.preferences.getMobile());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("example.broadcast.forget", sent.get(sent.size() - 1).getAction());
        assertTrue(login.isFinishing());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void mineTabRowChangesBothPasswords() {
        Shop.User member = freshUser("old111", "old222");
        logIn(member.uid);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb3_main);
        click(main, R.id.editpassword_mine);
        EditpasswordActivity edit = start(EditpasswordActivity.class, nextActivity(main));
        int[] fields = {R.id.oldlogin_edit, R.id.oldpassword_edit, R.id.login_edit, R.id.login2_edit, R.id.password_edit, R.id.password2_edit};
        String[] values = {"old111", "bad222", "new111", "new111", "abc777", "abc777"};
        for (int i = 0; i < fields.length; i++) type(edit, fields[i], values[i]);
        click(edit, R.id.btn_edit);
        settle();
        assertEquals("原二级密码错误", toast());
        assertFalse(edit.isFinishing());

        type(edit, R.id.oldpassword_edit, "old222");
        click(edit, R.id.btn_edit);
        settle();
        assertEquals("密码修改成功", toast());
        assertTrue(edit.isFinishing());
        assertEquals("new111", member.password);
        assertEquals("abc777", member.ejpassword);
    }
}
