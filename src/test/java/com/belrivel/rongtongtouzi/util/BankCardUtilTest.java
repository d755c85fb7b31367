package com.belrivel.rongtongtouzi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belrivel.rongtongtouzi.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The input limits of the password and points fields, and the checks of letters-and-digits and card numbers. */
public class BankCardUtilTest extends AppTestBase {

    @Test
    public void passwordFieldKeepsFifteenLettersAndDigits() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        BankCardUtil.limitPasswordInput(field);
        // Underscore, space and '!' are dropped, which leaves 18 letters and digits; only the
        // first fifteen, "abc123456789012", are kept.
        field.setText("ab_c1 2!3456789012345");
        assertEquals("abc123456789012", field.getText().toString());
    }

    @Test
    public void pointsFieldTakesAtMostTwoDecimals() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        BankCardUtil.limitPointsInput(field);
        // Every append goes through the filter. "5" would be a third decimal, and the second "."
        // and the "a" are refused.
        field.getText().append("12.3");
        field.getText().append("4");
        field.getText().append("5");
        field.getText().append(".");
        field.getText().append("a");
        assertEquals("12.34", field.getText().toString());
    }

    @Test
    public void lettersAndDigitsNeedBoth() {
        assertTrue(BankCardUtil.isLettersAndDigits("abc123"));
        assertFalse(BankCardUtil.isLettersAndDigits("abcdef"));
        assertFalse(BankCardUtil.isLettersAndDigits("123456"));
        // A space fails the check even though letters and digits are both present.
        assertFalse(BankCardUtil.isLettersAndDigits("abc 123"));
    }

    @Test
    public void bankCardPassesTheLuhnCheck() {
        assertTrue(BankCardUtil.isBankCard("4111111111111111"));
        // Changing the last digit breaks the Luhn sum. Dashes and the empty string are refused.
        assertFalse(BankCardUtil.isBankCard("4111111111111112"));
        assertFalse(BankCardUtil.isBankCard("4111-1111-1111-1111"));
        assertFalse(BankCardUtil.isBankCard(""));
    }
}
