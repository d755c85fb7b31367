package com.fenrilio.helper.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilTest {

    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        assertTrue(ValidateUtil.isMobile("13812345678"));
        assertFalse(ValidateUtil.isMobile("23812345678"));
        // Ten digits, a wrong first digit, a letter and null are all refused; null must not throw.
        assertFalse(ValidateUtil.isMobile("1381234567"));
        assertFalse(ValidateUtil.isMobile("1381234567a"));
        assertFalse(ValidateUtil.isMobile(null));
    }

    @Test
    public void emailNeedsNameAtAndDottedDomain() {
        assertTrue(ValidateUtil.isEmail("li.ming@example.com"));
        assertFalse(ValidateUtil.isEmail("li.ming@example"));
        assertFalse(ValidateUtil.isEmail("example.com"));
    }
}
