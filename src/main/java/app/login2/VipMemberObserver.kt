package app.login2

import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting

/** Keeps the member details the shop asks at registration, as last fetched for the login page. */
class VipMemberObserver private constructor() : Function1<VIPMemberRegistrationSetting, Unit> {
    var setting: VIPMemberRegistrationSetting? = null
        private set

    override fun invoke(setting: VIPMemberRegistrationSetting) {
        this.setting = setting
    }

    companion object {
        @JvmStatic
        val instance = VipMemberObserver()
    }
}
