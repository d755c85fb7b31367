package com.belrivel.rongtongtouzi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.ForgetpasswordActivity;
import com.belrivel.rongtongtouzi.activity.LoginActivity;
import com.belrivel.rongtongtouzi.conn.XiuGaiPassword;
import com.fenrilio.helper.request.ResultListener;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import server.Shop;

/** J6: reset the password by SMS and come back logged in; J9: change both passwords (no screen). */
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
        type(forget, R.id.code_forget, ApiServer.smsCode(member.mobile));
        type(forget, R.id.login_forget, "new111");
        type(forget, R.id.login2_forget, "new111");
        type(forget, R.id.password_forget, "abc777");
        type(forget, R.id.password2_forget, "abc777");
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

    static class Outcome extends ResultListener<Object> {
        String result;

        @Override
        public void onSuccess(String toast, int requestCode, Object value) {
            result = "success";
        }

        @Override
        public void onFailure(String toast, int requestCode) {
            result = "failure";
        }
    }

    @Test
    public void changesBothPasswordsWithTheOldOnes() {
        Shop.User member = freshUser("old111", "old222");
        Outcome wrong = new Outcome();
        new XiuGaiPassword(member.uid, "old111", "bad222", "new111", "new222", wrong)
                .execute(RuntimeEnvironment.getApplication());
        settle();
        assertEquals("failure", wrong.result);
        // The parser keeps the server's message in the static MyAsyPost.TOAST, where callers read it.
        assertEquals("原二级密码错误", XiuGaiPassword.TOAST);
        assertEquals("old111", member.password);

        Outcome right = new Outcome();
        new XiuGaiPassword(member.uid, "old111", "old222", "new111", "new222", right)
                .execute(RuntimeEnvironment.getApplication());
        settle();
        assertEquals("success", right.result);
        assertEquals("密码修改成功", XiuGaiPassword.TOAST);
        assertEquals("new111", member.password);
        assertEquals("new222", member.ejpassword);
    }
}
