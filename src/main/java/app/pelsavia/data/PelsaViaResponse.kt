/*
 * Top-level response wrapper whose pelsaVia key holds the material entity.
 */
package app.pelsavia.data

import com.google.gson.annotations.SerializedName

data class PelsaViaResponse(
    @SerializedName("pelsaVia") val pelsaVia: PelsaViaEntity
)
