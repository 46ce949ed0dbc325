package app.lineapi

import com.linecorp.linesdk.Scope

/** Permissions the LINE login asks for. */
object LineScope {
    val loginScope: Scope get() = Scope.PROFILE
}
