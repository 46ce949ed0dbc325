/*
 * Function object that takes a list and an optional visibility query result, uses neither, and
 * returns Unit.
 */
package app.login2

import com.torlanix.data.model.login.LoginButtonVisibilityData
import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery

class EmptyVisibilityFunction : (List<*>, Android_remoteConfig_loginButtonVisibilityQuery.Data?) -> Unit {

    override fun invoke(
        excluded: List<*>,
        data: Android_remoteConfig_loginButtonVisibilityQuery.Data?
    ) {
        LoginButtonVisibilityData(
            false,
            false
        )
    }

    companion object {
        /**
         * One shared instance; the class keeps no state, so every caller can use this object.
         */
        val DEFAULT_INSTANCE = EmptyVisibilityFunction()
    }
}
