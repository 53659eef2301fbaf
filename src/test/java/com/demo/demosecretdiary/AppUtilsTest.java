/*
 * Checks AppUtils' empty-value helpers and its feeling lookup. The literal string "null", the
 * empty string and null all count as empty, and pickNonEmpty returns its fallback for those.
 * getFeelingItem echoes a known code such as 31, while 32 and -1 come back with code -1.
 */
package com.demo.demosecretdiary;

import android.content.Context;

import com.demo.demosecretdiary.common.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void emptyValuesFallBackAndUnknownFeelingsAreEmpty() {
        assertTrue(AppUtils.isEmpty("null"));
        assertTrue(AppUtils.isEmpty(""));
        assertTrue(AppUtils.isEmpty(null));
        assertFalse(AppUtils.isEmpty("a"));

        assertEquals("d", AppUtils.pickNonEmpty("null", "d"));
        assertEquals("d", AppUtils.pickNonEmpty("", "d"));
        assertEquals("v", AppUtils.pickNonEmpty("v", "d"));
        List<String> empty = new ArrayList<>();
        // assertSame shows that an empty list is not treated as empty: the first argument itself
        // comes back, not the fallback.
        assertSame(empty, AppUtils.pickNonEmpty(empty, new ArrayList<String>()));
        assertEquals(Integer.valueOf(5), AppUtils.pickNonEmpty(null, 5));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(31, AppUtils.getFeelingItem(context, 31).feelingCode);
        assertEquals(-1, AppUtils.getFeelingItem(context, 32).feelingCode);
        assertEquals(-1, AppUtils.getFeelingItem(context, -1).feelingCode);
    }
}
