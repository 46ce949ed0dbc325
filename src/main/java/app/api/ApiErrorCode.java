/*
 * Maps the error code string a server response carries onto a fixed set of constants, with Unknown
 * as the result for any code that has no matching constant.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 伺服器回傳的 Api 錯誤碼
 */
public enum ApiErrorCode {

    API0000,

    API0001,

    API0002,

    API0003,

    API0004,

    API0006,

    API0007,

    API0009,

    API2001,

    API2002,

    API5001,

    API5002,

    API5003,

    API5004,

    API5009,

    API5011,

    API5012,

    API5013,

    API5014,

    API5015,

    API5019,

    API5020,

    API5101,

    API5102,

    API5103,

    API5104,

    API5105,

    API5106,

    API5109,

    API5110,

    Unknown;


    /**
     * Null, or any string valueOf rejects (the match is case-sensitive, so "api0000" fails), falls
     * back to Unknown instead of throwing.
     */
    @NonNull
    public static ApiErrorCode from(@Nullable String actionCode) {
        if ( actionCode != null ) {
            try {
                return ApiErrorCode.valueOf(actionCode);
            } catch (IllegalArgumentException ignored) {}
        }

        return Unknown;
    }

}
