package com.belrivel.rongtongtouzi.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input limits and checks for passwords, points amounts and bank card numbers.
 */
public class BankCardUtil {

    /** Both a letter and a digit, and nothing else. */
    private static final Pattern LETTERS_AND_DIGITS = Pattern.compile("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]+");
    /** A whole number with at most two decimals; the empty field is allowed too. */
    private static final Pattern POINTS = Pattern.compile("([0-9]+(\\.[0-9]{0,2})?)?");

    /**
     * Passwords: letters and digits only, at most 15 of them.
     */
    public static void limitPasswordInput(EditText editText) {
        // Disallowed characters are dropped from a typed or pasted piece and the rest is kept,
        // rather than the whole piece being rejected.
        InputFilter lettersAndDigitsOnly = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isLetterOrDigit(c)) {
                        kept.append(c);
                    }
                }
                // null tells the framework to take the source unchanged, keeping its spans when
                // nothing was dropped.
                return kept.length() == end - start ? null : kept;
            }
        };
        // The character filter runs first, so the length limit counts only what is kept.
        editText.setFilters(new InputFilter[]{lettersAndDigitsOnly, new InputFilter.LengthFilter(15)});
    }

    /**
     * Points amounts: digits with at most two decimals; an edit that would break that is dropped.
     */
    public static void limitPointsInput(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // This is the field as it would read after the edit. "12.3" with "4" typed at the
                // end gives "12.34" and is accepted; a further "5" gives "12.345" and is refused.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // "" drops the whole edit. A deletion that breaks the pattern is refused too:
                // taking the "1" out of "1.5" would leave ".5".
                return POINTS.matcher(result).matches() ? null : "";
            }
        }});
    }

    /**
     * True when the text holds only letters and digits, with at least one of each.
     */
    public static boolean isLettersAndDigits(String text) {
        return text != null && LETTERS_AND_DIGITS.matcher(text).matches();
    }

    /**
     * True when the number is all digits and passes the Luhn check: from the right, every second
     * digit is doubled (less 9 when over 9), and the sum of all digits ends in 0.
     */
    public static boolean isBankCard(String cardNumber) {
        if (cardNumber == null || cardNumber.length() == 0) {
            return false;
        }
        int sum = 0;
        // The rightmost digit is not doubled. "79927398713" sums to 70 and passes.
        boolean doubled = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            char c = cardNumber.charAt(i);
            if (c < '0' || c > '9') {
                // Any non-digit, including a space or dash, fails the whole number.
                return false;
            }
            int digit = c - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    // Subtracting 9 equals adding the two digits: 7 doubled is 14, which counts as
                    // 5.
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * ASCII only, unlike Character.isLetterOrDigit, which also lets in letters and digits of other
     * scripts.
     */
    private static boolean isLetterOrDigit(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }
}
