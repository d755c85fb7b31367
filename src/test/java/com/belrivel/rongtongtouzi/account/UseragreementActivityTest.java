package com.belrivel.rongtongtouzi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.RegisterActivity;
import com.belrivel.rongtongtouzi.activity.UseragreementActivity;

import org.junit.Test;

/** J7: the user agreement, opened from registration, with its signature pad. */
public class UseragreementActivityTest extends AccountTestBase {

    @Test
    public void showsTheAgreementPageAndStaysOnIt() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.agreement_register);
        Intent next = nextActivity(register);
        assertEquals(UseragreementActivity.class.getName(), next.getComponent().getClassName());

        UseragreementActivity agreement = start(UseragreementActivity.class, next);
        assertEquals("用户使用协议", text(agreement.getWindow().getDecorView(), R.id.title_title));
        WebView page = (WebView) agreement.findViewById(R.id.tv_useragreement);
        assertEquals("https://service.example/page/agreement.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://service.example/page/other.html"));
        assertTrue(agreement.findViewById(R.id.sign_useragreement).isShown());
    }
}
