/*
 * Maps the native library's data type codes to enum constants and back. Each constant's code is
 * read at class initialization by getConstant, which loads the library once and reads the int
 * behind the named exported symbol. A later static block indexes constants by code for
 * enumForValue.
 */
package com.elverel.common;

import com.sun.jna.NativeLibrary;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum Type {
    INTEGER(getConstant("TAB_TYPE_Integer")),
    DOUBLE(getConstant("TAB_TYPE_Double")),
    BOOLEAN(getConstant("TAB_TYPE_Boolean")),
    DATE(getConstant("TAB_TYPE_Date")),
    DATETIME(getConstant("TAB_TYPE_DateTime")),
    DURATION(getConstant("TAB_TYPE_Duration")),
    CHAR_STRING(getConstant("TAB_TYPE_CharString")),
    UNICODE_STRING(getConstant("TAB_TYPE_UnicodeString")),
    SPATIAL(getConstant("TAB_TYPE_Spatial"));

    /**
     * Code passed to and received from native calls.
     */
    private int value;

    Type(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    private static final Map<Integer, Type> valueToEnum;
    static {
        // Runs after all constants exist; a repeated code keeps the last-declared constant.
        Map<Integer, Type> map = new HashMap<Integer, Type>();
        for(Type e : Type.values()) {
            map.put(e.getValue(), e);
        }
        valueToEnum = Collections.unmodifiableMap(map);
    }

    /**
     * Returns null for codes not matching any constant.
     */
    public static Type enumForValue(int value) {
        return valueToEnum.get(value);
    }

    /**
     * No initializer, so the handle cached during constant creation is kept.
     */
    private static NativeLibrary nativeLib;

    private static int getConstant(String key) {
        if (System.getProperty("jna.encoding") == null) {
            System.setProperty("jna.encoding", "UTF8");
        }
        if (nativeLib == null) {
            nativeLib = NativeLibrary.getInstance("TableauCommon");
        }
        // Failure to find the symbol aborts enum initialization.
        return nativeLib.getGlobalVariableAddress(key).getInt(0);
    }
}
