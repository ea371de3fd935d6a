/*
 * Tests CashierInputFilter for amount input by typing a text at the end of the current field and
 * checking what the filter lets through: digits, at most one point and two decimals, no leading
 * zero before a digit and a capped integer part.
 */
package com.dravivan.seller.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    private final CashierInputFilter filter = new CashierInputFilter();

    /** What the filter lets through when source is typed at the end of dest. */
    private String type(String dest, String source) {
        CharSequence out = filter.filter(source, 0, source.length(), new SpannableString(dest),
                dest.length(), dest.length());
        // A null result means the filter keeps source unchanged, so the helper maps it back to
        // source.
        return out == null ? source : out.toString();
    }

    @Test
    public void amountRule() {
        assertEquals("5", type("12", "5"));
        assertEquals(".", type("12", "."));
        assertEquals("", type("12", "a"));
        assertEquals("", type("", "."));
        // After a lone 0 only a point is accepted.
        assertEquals("", type("0", "5"));
        assertEquals(".", type("0", "."));
        assertEquals("", type("1.5", "."));
        assertEquals("4", type("1.5", "4"));
        assertEquals("", type("1.54", "3"));
        // Appending a digit to 2147483647 is refused.
        assertEquals("", type("2147483647", "1"));
        // Pasting "1.5" would bring in a second point and is refused whole.
        assertEquals("", type("2.3", "1.5"));
        // a digit typed over the selected "23" of "123" takes their place
        assertEquals("5", filter.filter("5", 0, 1, new SpannableString("123"), 1, 3).toString());
    }
}
