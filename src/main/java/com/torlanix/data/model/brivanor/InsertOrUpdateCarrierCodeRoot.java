/*
 * Holds only the ReturnCode and Message strings Gson reads from the carrier code save reply,
 * exposed through read-only getters.
 */
package com.torlanix.data.model.brivanor;

import com.google.gson.annotations.SerializedName;

/** API response envelope of InsertOrUpdateCarrierCode. */
public class InsertOrUpdateCarrierCodeRoot {
    @SerializedName("ReturnCode")
    private String returnCode;
    @SerializedName("Message")
    private String message;

    public String getReturnCode() { return returnCode; }

    public String getMessage() { return message; }
}
