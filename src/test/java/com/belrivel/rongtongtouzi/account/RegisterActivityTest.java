package com.belrivel.rongtongtouzi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import server.Shop;

/** J5: register with the SMS code the stand-in sent. */
public class RegisterActivityTest extends AccountTestBase {

    private RegisterActivity open() {
        return start(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("tag", 0));
    }

    @Test
    public void registersWithTheSmsCode() {
        String mobile = freshMobile();
        RegisterActivity register = open();
        type(register, R.id.phone_register, mobile);
        click(register, R.id.getcode_register);
        settle();
        assertEquals("验证码已发送,请注意查收!", toast());
        String code = ApiServer.smsCode(mobile);

        type(register, R.id.code_register, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.password_register, "pass123");
        type(register, R.id.password2_register, "pass124");
        type(register, R.id.erpassword_register, "abc12345");
        type(register, R.id.erpassword2_register, "abc12345");
        type(register, R.id.tuijiannumber_register, "13800000001");
        click(register, R.id.cbrl_register);
        click(register, R.id.btn_register);
        assertEquals("两次输入的登录密码不一致", toast());
        type(register, R.id.password2_register, "pass123");
        click(register, R.id.btn_register);
        settle();
        assertEquals("the server checks the code", "请输入正确的验证码", toast());
        assertNull(member(mobile));

        type(register, R.id.code_register, code);
        click(register, R.id.btn_register);
        settle();
        assertEquals("注册成功!", toast());
        assertTrue(register.isFinishing());
        Shop.User member = member(mobile);
        assertEquals("pass123", member.password);
        assertEquals("abc12345", member.ejpassword);
        assertEquals("u1001", member.referrer);
        assertSame("a uid of its own", member, member(member.uid));
    }

    @Test
    public void registeredMobileGetsNoCode() {
        RegisterActivity register = open();
        type(register, R.id.phone_register, "13800000002");
        click(register, R.id.getcode_register);
        settle();
        assertEquals("该手机号已注册!", toast());
    }
}
