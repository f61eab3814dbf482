/*
 * Round-trips text through ToTableauString and FromTableauString, including non-ASCII and empty
 * input. It checks that the last-error message is never null and that calling
 * ShutdownHook.register twice throws nothing.
 */
package com.elverel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.jna.Pointer;
import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void roundTripKeepsNonAsciiText() {
        // The final escape pair is one character outside the Basic Multilingual Plane, stored as a
        // UTF-16 surrogate pair.
        String text = "Grüße, Ελλάδα, 日本 \uD83D\uDE00";
        Pointer str = StringUtils.ToTableauString(text);
        assertEquals(text, StringUtils.FromTableauString(str));
    }

    @Test
    public void roundTripOfEmptyString() {
        // Empty input must come back as an empty string, not null.
        assertEquals("", StringUtils.FromTableauString(StringUtils.ToTableauString("")));
    }

    @Test
    public void lastErrorMessageAnswers() {
        assertNotNull(StringUtils.TabGetLastErrorMessage());
    }

    @Test
    public void shutdownHookRegistersOnce() {
        // StringUtils has registered it already; a second addShutdownHook would throw.
        ShutdownHook.register();
        // The test passes only if the repeated call returns without throwing.
        ShutdownHook.register();
    }
}
