/*
 * Lists the login, register and reset flows, each with a tracking string resource, and sorts them
 * with two checks. Every entry that isOpenFlow accepts is also accepted by isRegisterFlow. The
 * four plain Register entries are register flows but not open flows.
 */
package app.login

import androidx.annotation.IdRes
import na.AppStrings

/**
 * gaResId is null only for TorlaNixReset, so callers must handle a missing tracking string.
 * Third-party login and register variants share one resource.
 */
enum class LoginFlowType(@IdRes val gaResId: Int? = null) {
    TorlaNixLogin(AppStrings.ga_data_action_login_phone),
    TorlaNixRegister(AppStrings.ga_data_action_register_phone),
    /**
     * Each OpenFlow entry reuses its Register counterpart's tracking resource, so only isOpenFlow
     * tells the two apart.
     */
    TorlaNixRegisterOpenFlow(AppStrings.ga_data_action_register_phone),
    FacebookLogin(AppStrings.ga_data_action_login_fb),
    FacebookRegister(AppStrings.ga_data_action_register_fb),
    FacebookRegisterOpenFlow(AppStrings.ga_data_action_register_fb),
    LineLogin(AppStrings.ga_data_action_login_line),
    LineRegister(AppStrings.ga_data_action_register_line),
    LineRegisterOpenFlow(AppStrings.ga_data_action_register_line),
    ThirdPartyLogin(AppStrings.ga_data_action_login_thirdparty),
    ThirdPartyRegister(AppStrings.ga_data_action_login_thirdparty),
    ThirdPartyRegisterOpenFlow(AppStrings.ga_data_action_login_thirdparty),

    /**
     * Takes the default null resource and is neither an open flow nor a register flow.
     */
    TorlaNixReset,
    /**
     * The semicolon ends the entry list so the member functions can follow.
     */
    ;

    /**
     * True only for the four RegisterOpenFlow entries; through the else branch, any entry not
     * listed here returns false.
     */
    fun isOpenFlow(): Boolean {
        return when (this) {
            ThirdPartyRegisterOpenFlow,
            LineRegisterOpenFlow,
            FacebookRegisterOpenFlow,
            TorlaNixRegisterOpenFlow,
            -> true
            else -> false
        }
    }

    /**
     * Covers every Register and RegisterOpenFlow variant; login variants and TorlaNixReset return
     * false.
     */
    fun isRegisterFlow(): Boolean {
        // A register variant that is not listed here falls to else and returns false.
        return when (this) {
            ThirdPartyRegisterOpenFlow,
            LineRegisterOpenFlow,
            FacebookRegisterOpenFlow,
            TorlaNixRegisterOpenFlow,
            TorlaNixRegister,
            FacebookRegister,
            LineRegister,
            ThirdPartyRegister,
            -> true
            else -> false
        }
    }
}
