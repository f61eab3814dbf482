/*
 * Prints the numeric values of a few Result, Type and Collation constants and maps one Type value
 * back through enumForValue. It then converts a mixed-script Java string to a native Pointer with
 * StringUtils, converts it back, and prints the last error message.
 */
package com.elverel.common;

import com.sun.jna.Pointer;

// Example: uses the bindings as a caller would. Run with: mvn -q compile exec:exec
public class Example {
    public static void main(String[] args) {
        System.out.println("Result.SUCCESS = " + Result.SUCCESS.getValue());
        System.out.println("Result.FILE_NOT_FOUND = " + Result.FILE_NOT_FOUND.getValue());
        System.out.println("Type.UNICODE_STRING = " + Type.UNICODE_STRING.getValue());
        System.out.println("Collation.FR_FR = " + Collation.FR_FR.getValue());
        // Looking up DATE's own value should give DATE back, which is printed through the enum's
        // string form.
        System.out.println("Type.enumForValue(" + Type.DATE.getValue() + ") = "
                + Type.enumForValue(Type.DATE.getValue()));

        // Accented Latin, Greek and CJK characters test the conversion beyond ASCII.
        Pointer str = StringUtils.ToTableauString("Grüße, Ελλάδα, 日本");
        System.out.println("Round trip: " + StringUtils.FromTableauString(str));
        // Quotes keep an empty message visible in the output.
        System.out.println("Last error: \"" + StringUtils.TabGetLastErrorMessage() + "\"");
    }
}
