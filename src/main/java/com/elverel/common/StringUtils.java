/*
 * Converts between Java strings and the native library's zero-terminated 16-bit strings, and
 * exposes its last error message. Loading the class binds its native methods and registers the
 * shutdown hook.
 */
package com.elverel.common;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.WString;

public class StringUtils {

    // Load the native library and register the shutdown hook.
    static {
        if (System.getProperty("jna.encoding") == null) {
            System.setProperty("jna.encoding", "UTF8");
        }
        try {
            Native.register("TableauCommon");
        } catch (UnsatisfiedLinkError ex) {
            // Check if running on Mac and try loading Mac install location.
            if (System.getProperty("os.name").equals("Mac OS X")) {
                Native.register("/Library/Frameworks/TableauCommon.framework/TableauCommon");
            } else {
                throw ex;
            }
        }
        ShutdownHook.register();
    }
    
    public static native WString TabGetLastErrorMessage();
    
    /**
     * Scans 16-bit units until a zero; len counts bytes including the terminator, then becomes
     * units. For "ab": reads offsets 0, 2, 4, leaving len 6, then 3.
     */
    public static String FromTableauString(Pointer str) {
        long len = 2L;
        short tc = str.getShort(0L);
        while (tc != 0) {
            tc = str.getShort(len);
            len += 2L;
        }
        len /= 2L;

        // Copies the terminator too; the native call converts the units into wide characters in
        // buf.
        short[] chars = str.getShortArray(0L, (int) len);
        // The native side writes wchar_t; getCharArray reads Native.WCHAR_SIZE bytes per char.
        Pointer buf = new Memory(chars.length * Native.WCHAR_SIZE);
        FromTableauString(chars, buf);
        // Drops the terminator, so an empty native string yields "".
        return new String(buf.getCharArray(0L, (int) len - 1));
    }    

    private static native void FromTableauString(short[] str, Pointer ptr);

    public static Pointer ToTableauString(String str) {
        // One 2-byte unit per Java char plus one for the terminator; a null str throws.
        Memory ptr = new Memory((str.length() + 1) * 2);
        ToTableauString(new WString(str), ptr);
        return ptr;
    }

    private static native void ToTableauString(WString str, Pointer ptr);
}
