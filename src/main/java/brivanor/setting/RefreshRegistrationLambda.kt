/*
 * Forwards the registration flag unchanged to onRegistrationSettingDone.
 */
package brivanor.setting

internal fun refreshRegistrationLambda(viewModel: BrivaNorSettingViewModel, isRegistration: Boolean) {
    viewModel.onRegistrationSettingDone(isRegistration)
}
