package com.torlanix.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** A push/notify message. */
@Parcelize
data class NotifyMessage(
    @JvmField @SerializedName("Var_Type")
    var Type: String? = null,
    @JvmField @SerializedName("Var_Title")
    var Title: String? = null,
    @JvmField @SerializedName("Var_Content")
    var Content: String? = null,
    @JvmField @SerializedName("Var_DateTime")
    var DateTime: TorlanixDate? = null,
    @JvmField @SerializedName("Var_TargetType")
    var TargetType: String? = null,
    @JvmField @SerializedName("Var_CustomField1")
    var CustomField1: String? = null
) : Parcelable, Serializable
