/*
 * Stand-in for the native TableauCommon library, which cannot be had here.
 * Written from its Java callers in com.elverel.common, with only what they use.
 */
#include <stdint.h>
#include <wchar.h>

/* Result.java */
int TAB_RESULT_Success = 0;
int TAB_RESULT_OutOfMemory = 1;
int TAB_RESULT_PermissionDenied = 2;
int TAB_RESULT_InvalidFile = 3;
int TAB_RESULT_FileExists = 4;
int TAB_RESULT_TooManyFiles = 5;
int TAB_RESULT_FileNotFound = 6;
int TAB_RESULT_DiskFull = 7;
int TAB_RESULT_DirectoryNotEmpty = 8;
int TAB_RESULT_NoSuchDatabase = 9;
int TAB_RESULT_QueryError = 10;
int TAB_RESULT_NullArgument = 11;
int TAB_RESULT_DataEngineError = 12;
int TAB_RESULT_Cancelled = 13;
int TAB_RESULT_BadIndex = 14;
int TAB_RESULT_ProtocolError = 15;
int TAB_RESULT_NetworkError = 16;
int TAB_RESULT_InternalError = 17;
int TAB_RESULT_WrongType = 18;
int TAB_RESULT_UsageError = 19;
int TAB_RESULT_InvalidArgument = 20;
int TAB_RESULT_BadHandle = 21;
int TAB_RESULT_CurlError = 22;
int TAB_RESULT_ServerError = 23;
int TAB_RESULT_NotAuthenticated = 24;
int TAB_RESULT_BadPayload = 25;
int TAB_RESULT_InitError = 26;
int TAB_RESULT_UnknownError = 27;

/* Type.java */
int TAB_TYPE_Integer = 0;
int TAB_TYPE_Double = 1;
int TAB_TYPE_Boolean = 2;
int TAB_TYPE_Date = 3;
int TAB_TYPE_DateTime = 4;
int TAB_TYPE_Duration = 5;
int TAB_TYPE_CharString = 6;
int TAB_TYPE_UnicodeString = 7;
int TAB_TYPE_Spatial = 8;

/* Collation.java */
int TAB_COLLATION_Binary = 0;
int TAB_COLLATION_ar = 1;
int TAB_COLLATION_cs = 2;
int TAB_COLLATION_cs_CI = 3;
int TAB_COLLATION_cs_CI_AI = 4;
int TAB_COLLATION_da = 5;
int TAB_COLLATION_de = 6;
int TAB_COLLATION_el = 7;
int TAB_COLLATION_en_GB = 8;
int TAB_COLLATION_en_US = 9;
int TAB_COLLATION_en_US_CI = 10;
int TAB_COLLATION_es = 11;
int TAB_COLLATION_es_CI_AI = 12;
int TAB_COLLATION_et = 13;
int TAB_COLLATION_fi = 14;
int TAB_COLLATION_fr_CA = 15;
int TAB_COLLATION_fr_FR = 16;
int TAB_COLLATION_fr_FR_CI_AI = 17;
int TAB_COLLATION_he = 18;
int TAB_COLLATION_hu = 19;
int TAB_COLLATION_is = 20;
int TAB_COLLATION_it = 21;
int TAB_COLLATION_ja = 22;
int TAB_COLLATION_ja_JIS = 23;
int TAB_COLLATION_ko = 24;
int TAB_COLLATION_lt = 25;
int TAB_COLLATION_lv = 26;
int TAB_COLLATION_nl_NL = 27;
int TAB_COLLATION_nn = 28;
int TAB_COLLATION_pl = 29;
int TAB_COLLATION_pt_BR = 30;
int TAB_COLLATION_pt_BR_CI_AI = 31;
int TAB_COLLATION_pt_PT = 32;
int TAB_COLLATION_root = 33;
int TAB_COLLATION_ru = 34;
int TAB_COLLATION_sl = 35;
int TAB_COLLATION_sv_FI = 36;
int TAB_COLLATION_sv_SE = 37;
int TAB_COLLATION_tr = 38;
int TAB_COLLATION_uk = 39;
int TAB_COLLATION_vi = 40;
int TAB_COLLATION_zh_Hans_CN = 41;
int TAB_COLLATION_zh_Hant_TW = 42;

/* Writes str as UTF-16 units, then a 0. */
void ToTableauString(const wchar_t* str, uint16_t* out)
{
    for (; *str != 0; str++) {
        uint32_t c = (uint32_t) *str;
        if (c > 0xFFFF) {
            c -= 0x10000;
            *out++ = (uint16_t) (0xD800 + (c >> 10));
            *out++ = (uint16_t) (0xDC00 + (c & 0x3FF));
        } else {
            *out++ = (uint16_t) c;
        }
    }
    *out = 0;
}

/* Writes each unit of str as a wchar_t, then a 0. */
void FromTableauString(const uint16_t* str, wchar_t* out)
{
    for (; *str != 0; str++) {
        *out++ = (wchar_t) *str;
    }
    *out = 0;
}

/* The last error message recorded; this stand-in records none, so it is empty. */
const wchar_t* TabGetLastErrorMessage(void)
{
    return L"";
}

/* Nothing is held by this stand-in, so nothing is released. */
void TabShutdown(void)
{
}
