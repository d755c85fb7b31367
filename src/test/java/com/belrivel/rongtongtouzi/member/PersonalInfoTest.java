package com.belrivel.rongtongtouzi.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.PerfectpersonalinfoActivity;
import com.belrivel.rongtongtouzi.activity.PersonalinfoActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Shop;

/** J32: personal info; J33: editing it and the bank card, confirmed with the secondary password. */
public class PersonalInfoTest extends AppTestBase {

    @Test
    public void showsThePersonalInfoAndOpensTheEditFormWithIt() {
        logIn("u1001");
        PersonalinfoActivity info = start(PersonalinfoActivity.class);
        View root = info.getWindow().getDecorView();
        Shop.User me = member("u1001");
        // The info screen shows six fields in this order: name, mobile, email, bank, branch, card
        // number.
        assertEquals(Arrays.asList(me.username, me.mobile, me.email, me.bank, me.bankson, me.banknum),
                Arrays.asList(text(root, R.id.name_info), text(root, R.id.phone_info), text(root, R.id.email_info),
                        text(root, R.id.bank_info), text(root, R.id.bankzhi_info), text(root, R.id.cardnumber_info)));
        click(info, R.id.btn_info);
        settle();
        Intent next = nextActivity(info);
        assertEquals(PerfectpersonalinfoActivity.class.getName(), next.getComponent().getClassName());
        // The edit form receives the same six values as extras under these keys.
        assertEquals(Arrays.asList(me.username, me.mobile, me.email, me.bank, me.bankson, me.banknum),
                Arrays.asList(next.getStringExtra("name"), next.getStringExtra("phone"), next.getStringExtra("email"),
                        next.getStringExtra("bank"), next.getStringExtra("bankson"), next.getStringExtra("banknum")));
    }

    @Test
    public void editsTheInfoWithTheSecondaryPassword() {
        logIn("u1002");
        PersonalinfoActivity info = start(PersonalinfoActivity.class);
        click(info, R.id.btn_info);
        PerfectpersonalinfoActivity form = start(PerfectpersonalinfoActivity.class, nextActivity(info));
        assertEquals("李四", text(form.getWindow().getDecorView(), R.id.name_perinfo));
        ((Spinner) form.findViewById(R.id.bank_perinfo)).setSelection(1);
        // An email without a domain is rejected before the password dialog appears.
        type(form, R.id.email_perinfo, "lisi@");
        type(form, R.id.zhihang_perinfo, "杭州西湖支行");
        type(form, R.id.cardnumber_perinfo, "6217000000000000129");
        click(form, R.id.btn_perinfo);
        settle();
        assertEquals("请输入正确的邮箱", toast());

        type(form, R.id.email_perinfo, "lisi@service.example");
        click(form, R.id.btn_perinfo);
        settle();
        Dialog password = ShadowDialog.getLatestDialog();
        // An empty password sends nothing.
        password.findViewById(R.id.btn_pwdialog).performClick();
        settle();
        // The earlier toast is still the latest, which shows the empty password raised none.
        assertEquals("请输入正确的邮箱", toast());
        ((EditText) password.findViewById(R.id.et_pwdialog)).setText("abc124");
        password.findViewById(R.id.btn_pwdialog).performClick();
        settle();
        assertEquals("二级密码错误", toast());
        // A wrong secondary password keeps the dialog open and leaves the member unchanged.
        assertTrue(password.isShowing());
        Shop.User me = member("u1002");
        // `me` is the live member object, so the checks after saving see the new values without
        // fetching again.
        assertFalse("lisi@service.example".equals(me.email));

        ((EditText) password.findViewById(R.id.et_pwdialog)).setText("abc123");
        password.findViewById(R.id.btn_pwdialog).performClick();
        settle();
        assertEquals("保存成功", toast());
        assertTrue(form.isFinishing());
        assertEquals(Arrays.asList("李四", "13800000002", "lisi@service.example", "中国建设银行", "杭州西湖支行", "6217000000000000129"),
                Arrays.asList(me.username, me.mobile, me.email, me.bank, me.bankson, me.banknum));
        // A successful save also writes the mobile into the preferences.
        assertEquals("13800000002", MyApplication.preferences.getMobile());
        // The info screen reloads on jason.broadcast.action.
        assertEquals("lisi@service.example", text(info.getWindow().getDecorView(), R.id.email_info));
    }
}
