/*
 * Translates native result codes, read once from the library's exported globals, into enum
 * constants and back. Constant construction calls getConstant, which loads the library on first
 * use and reads each symbol's int value. The static block that follows indexes every constant by
 * its code in an unmodifiable map for enumForValue.
 */
package com.elverel.common;

import com.sun.jna.NativeLibrary;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum Result {
    /**
     * Each code is fetched while the enum initializes, so a missing library or symbol makes the
     * class unusable.
     */
    SUCCESS(getConstant("TAB_RESULT_Success")),
    OUT_OF_MEMORY(getConstant("TAB_RESULT_OutOfMemory")),
    PERMISSION_DENIED(getConstant("TAB_RESULT_PermissionDenied")),
    INVALID_FILE(getConstant("TAB_RESULT_InvalidFile")),
    FILE_EXISTS(getConstant("TAB_RESULT_FileExists")),
    TOO_MANY_FILES(getConstant("TAB_RESULT_TooManyFiles")),
    FILE_NOT_FOUND(getConstant("TAB_RESULT_FileNotFound")),
    FISK_FULL(getConstant("TAB_RESULT_DiskFull")),
    DIRECTORY_NOT_EMPTY(getConstant("TAB_RESULT_DirectoryNotEmpty")),
    NO_SUCH_DATABASE(getConstant("TAB_RESULT_NoSuchDatabase")),
    QUERY_ERROR(getConstant("TAB_RESULT_QueryError")),
    NULL_ARGUMENT(getConstant("TAB_RESULT_NullArgument")),
    DATA_ENGINE_ERROR(getConstant("TAB_RESULT_DataEngineError")),
    CANCELLED(getConstant("TAB_RESULT_Cancelled")),
    BAD_INDEX(getConstant("TAB_RESULT_BadIndex")),
    PROTOCOL_ERROR(getConstant("TAB_RESULT_ProtocolError")),
    NETWORK_ERROR(getConstant("TAB_RESULT_NetworkError")),
    INTERNAL_ERROR(getConstant("TAB_RESULT_InternalError")),
    WRONG_TYPE(getConstant("TAB_RESULT_WrongType")),
    USAGE_ERROR(getConstant("TAB_RESULT_UsageError")),
    INVALID_ARGUMENT(getConstant("TAB_RESULT_InvalidArgument")),
    BAD_HANDLE(getConstant("TAB_RESULT_BadHandle")),
    CURL_ERROR(getConstant("TAB_RESULT_CurlError")),
    SERVER_ERROR(getConstant("TAB_RESULT_ServerError")),
    NOT_AUTHENTICATED(getConstant("TAB_RESULT_NotAuthenticated")),
    BAD_PAYLOAD(getConstant("TAB_RESULT_BadPayload")),
    INIT_ERROR(getConstant("TAB_RESULT_InitError")),
    UNKNOWN_ERROR(getConstant("TAB_RESULT_UnknownError"));

    /**
     * Code as exported by the native library; getValue hands it to native calls.
     */
    private int value;

    Result(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    private static final Map<Integer, Result> valueToEnum;
    static {
        // Built only after all constants exist; duplicate codes leave the last-declared constant
        // in the map.
        Map<Integer, Result> map = new HashMap<Integer, Result>();
        for(Result e : Result.values()) {
            map.put(e.getValue(), e);
        }
        valueToEnum = Collections.unmodifiableMap(map);
    }

    /**
     * A code not matching any constant gives null, so callers must handle that case.
     */
    public static Result enumForValue(int value) {
        return valueToEnum.get(value);
    }

    /**
     * Left without an initializer so the library handle cached during constant creation survives
     * the later static initialization pass.
     */
    private static NativeLibrary nativeLib;

    private static int getConstant(String key) {
        // Must happen before the library loads; an existing user-set encoding takes precedence.
        if (System.getProperty("jna.encoding") == null) {
            System.setProperty("jna.encoding", "UTF8");
        }
        if (nativeLib == null) {
            nativeLib = NativeLibrary.getInstance("TableauCommon");
        }
        // Dereferences the symbol's address as an int; lookup failures propagate out of enum
        // initialization.
        return nativeLib.getGlobalVariableAddress(key).getInt(0);
    }
}
