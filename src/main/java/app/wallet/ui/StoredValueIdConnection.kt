/*
 * Value pairing a stored-value id with the type of that id.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.StoredValueIdType

data class StoredValueIdConnection(
    val idType: StoredValueIdType,
    val id: String
)
