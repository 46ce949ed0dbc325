/*
 * Handles a registration setting toggle: when its data is true, requests the VIP member item for
 * registration and subscribes with the shared VIP observer. The resulting disposable is handed to
 * the presenter.
 */
package app.login2

import rxhelper.ObserverFactory
import com.google.android.exoplayer2.source.w_2
import com.torlanix.data.model.brivanor.RegistrationSettingToggle
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.disposables.Disposable

class RegistrationVipFetcher(
    private val presenter: PhoneRegisterPresenter
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        val response = obj as RegistrationSettingToggle?

        if (response?.data == true) {
            val shopId = presenter.repo.versionCode

            // The version code is sent as the shop ID.
            val disposable: Disposable = w_2.a(
                TorlaNixApiClient.instance.memberService.getVIPMemberItemForRegistrationSetting(shopId),
                "getVIPMemberItemForRegistrationSetting(...)"
            ).subscribeWith(ObserverFactory.create(VipMemberObserver.instance))

            presenter.addDisposable(disposable)
        }
    }
}
