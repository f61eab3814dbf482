/*
 * Maps collation choices to the integer codes a native library exports as global variables, and
 * maps those codes back to constants. As each constant is built, getConstant loads the library
 * through JNA once, reads the int stored at the named symbol, and passes it to the constructor.
 * The static block after the constants then builds an unmodifiable reverse map, so enumForValue
 * can turn a code returned by native calls into its constant.
 */
package com.elverel.common;

import com.sun.jna.NativeLibrary;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum Collation {
    /**
     * getConstant runs here, during constant creation, before any later static initializer in this
     * enum, so any native lookup failure aborts initialization of the whole enum.
     */
    BINARY(getConstant("TAB_COLLATION_Binary")),
    AR(getConstant("TAB_COLLATION_ar")),
    CS(getConstant("TAB_COLLATION_cs")),
    CS_CI(getConstant("TAB_COLLATION_cs_CI")),
    CS_CI_AI(getConstant("TAB_COLLATION_cs_CI_AI")),
    DA(getConstant("TAB_COLLATION_da")),
    DE(getConstant("TAB_COLLATION_de")),
    EL(getConstant("TAB_COLLATION_el")),
    EN_GB(getConstant("TAB_COLLATION_en_GB")),
    EN_US(getConstant("TAB_COLLATION_en_US")),
    EN_US_CI(getConstant("TAB_COLLATION_en_US_CI")),
    ES(getConstant("TAB_COLLATION_es")),
    ES_CI_AI(getConstant("TAB_COLLATION_es_CI_AI")),
    ET(getConstant("TAB_COLLATION_et")),
    FI(getConstant("TAB_COLLATION_fi")),
    FR_CA(getConstant("TAB_COLLATION_fr_CA")),
    FR_FR(getConstant("TAB_COLLATION_fr_FR")),
    FR_FR_CI_AI(getConstant("TAB_COLLATION_fr_FR_CI_AI")),
    HE(getConstant("TAB_COLLATION_he")),
    HU(getConstant("TAB_COLLATION_hu")),
    IS(getConstant("TAB_COLLATION_is")),
    IT(getConstant("TAB_COLLATION_it")),
    JA(getConstant("TAB_COLLATION_ja")),
    JA_JIS(getConstant("TAB_COLLATION_ja_JIS")),
    KO(getConstant("TAB_COLLATION_ko")),
    LT(getConstant("TAB_COLLATION_lt")),
    LV(getConstant("TAB_COLLATION_lv")),
    NL_NL(getConstant("TAB_COLLATION_nl_NL")),
    NN(getConstant("TAB_COLLATION_nn")),
    PL(getConstant("TAB_COLLATION_pl")),
    PT_BR(getConstant("TAB_COLLATION_pt_BR")),
    PT_BR_CI_AI(getConstant("TAB_COLLATION_pt_BR_CI_AI")),
    PT_PT(getConstant("TAB_COLLATION_pt_PT")),
    ROOT(getConstant("TAB_COLLATION_root")),
    RU(getConstant("TAB_COLLATION_ru")),
    SL(getConstant("TAB_COLLATION_sl")),
    SV_FI(getConstant("TAB_COLLATION_sv_FI")),
    SV_SE(getConstant("TAB_COLLATION_sv_SE")),
    TR(getConstant("TAB_COLLATION_tr")),
    UK(getConstant("TAB_COLLATION_uk")),
    VI(getConstant("TAB_COLLATION_vi")),
    ZH_HANS_CN(getConstant("TAB_COLLATION_zh_Hans_CN")),
    ZH_HANT_TW(getConstant("TAB_COLLATION_zh_Hant_TW"));

    /**
     * Native code for this collation, fixed once the library has been read.
     */
    private int value;

    Collation(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    private static final Map<Integer, Collation> valueToEnum;
    static {
        // The loop relies on every constant already existing, which holds because constants are
        // initialized before this block; if two constants share a code, the later one in
        // declaration order wins.
        Map<Integer, Collation> map = new HashMap<Integer, Collation>();
        for(Collation e : Collation.values()) {
            map.put(e.getValue(), e);
        }
        valueToEnum = Collections.unmodifiableMap(map);
    }

    /**
     * Returns null for any code no constant carries.
     */
    public static Collation enumForValue(int value) {
        return valueToEnum.get(value);
    }

    /**
     * Has no initializer on purpose, so the handle stored while constants were being created is
     * not reset to null when static initialization reaches this declaration.
     */
    private static NativeLibrary nativeLib;

    private static int getConstant(String key) {
        // Set before the library is first loaded so JNA uses UTF-8; a value already supplied by
        // the user is left alone.
        if (System.getProperty("jna.encoding") == null) {
            System.setProperty("jna.encoding", "UTF8");
        }
        if (nativeLib == null) {
            nativeLib = NativeLibrary.getInstance("TableauCommon");
        }
        // Reads a 4-byte int at offset 0 of the exported symbol; a missing symbol raises an error
        // that fails class initialization.
        return nativeLib.getGlobalVariableAddress(key).getInt(0);
    }
}
