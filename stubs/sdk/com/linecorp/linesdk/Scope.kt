/* Stand-in for the LINE SDK's Scope (com.linecorp.linesdk), which no registry serves: a permission a login asks for. */
package com.linecorp.linesdk

class Scope private constructor(val code: String) {
    companion object {
        @JvmField val PROFILE = Scope("profile")
        @JvmField val OPENID_CONNECT = Scope("openid")
    }
}
