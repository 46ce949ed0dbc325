package com.torlanix.data.model.brivanor;

import com.google.gson.annotations.SerializedName;

/** API response envelope of GetCarrierCode: the member's e-invoice carrier code. */
public class GetCarrierCodeRoot {
    @SerializedName("ReturnCode")
    private String returnCode;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private Data data;

    public String getReturnCode() { return returnCode; }

    public String getMessage() { return message; }

    public Data getData() { return data; }

    /** The carrier code the member has saved. */
    public static class Data {
        @SerializedName("CarrierCode")
        private String carrierCode;

        public String getCarrierCode() { return carrierCode; }
    }
}
