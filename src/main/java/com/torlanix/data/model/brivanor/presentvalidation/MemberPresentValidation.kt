package com.torlanix.data.model.brivanor.presentvalidation

import com.google.gson.annotations.SerializedName

/** Server payload: whether the member may take the present now ([Datum.EnablePresentBtn]). */
class MemberPresentValidation(
    @JvmField @SerializedName("Data") val Data: Datum = Datum(),
) {
    class Datum(@JvmField @SerializedName("EnablePresentBtn") val EnablePresentBtn: Boolean = false)
}
