package app.dialog

import com.torlanix.data.model.login.AuthFieldType
import java.io.Serializable

/** A field a member who forgot the password proves themself by, and whether the shop uses it; the [selected] ones are asked. */
class MultiFactorAuthItem(val type: AuthFieldType, val using: Boolean) : Serializable {
    var selected = using

    typealias Type = AuthFieldType
}
