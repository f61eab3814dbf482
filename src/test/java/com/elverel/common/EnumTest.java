/*
 * Checks that each constant of Result, Type and Collation maps back to itself when its getValue
 * result is passed to enumForValue. It also checks that the unmatched value -1 gives null rather
 * than an exception.
 */
package com.elverel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EnumTest {

    @Test
    public void resultValuesMapBack() {
        // Pins SUCCESS to 0, so callers can compare against zero.
        assertEquals(0, Result.SUCCESS.getValue());
        for (Result e : Result.values()) {
            // Fails if two constants share a value, since the lookup could return only one of
            // them.
            assertEquals(e, Result.enumForValue(e.getValue()));
        }
        assertNull(Result.enumForValue(-1));
    }

    @Test
    public void typeValuesMapBack() {
        for (Type e : Type.values()) {
            assertEquals(e, Type.enumForValue(e.getValue()));
        }
        assertNull(Type.enumForValue(-1));
    }

    @Test
    public void collationValuesMapBack() {
        for (Collation e : Collation.values()) {
            assertEquals(e, Collation.enumForValue(e.getValue()));
        }
        assertNull(Collation.enumForValue(-1));
    }
}
