/*
 * Gson-mapped material block: the JSON key materialList fills pelsaViaItemList, and any field may
 * be null.
 */
package app.pelsavia.data

import com.google.gson.annotations.SerializedName

data class PelsaViaEntity(
    @SerializedName("materialId") val materialId: String?,
    @SerializedName("materialKey") val materialKey: String?,
    @SerializedName("materialList") val pelsaViaItemList: List<PelsaViaItem>?
)
