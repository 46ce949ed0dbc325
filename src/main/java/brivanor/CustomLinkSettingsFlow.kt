/*
 * Always fails by throwing the view model's CDN API error with code 003.
 */
package brivanor

import errors.MemberZoneErrorCode

private suspend fun customLinkSettingsFlow(
    viewModel: BrivaNorViewModelV3,
): Nothing {
    throw viewModel.apiError(MemberZoneErrorCode.ApiErrorInfo.CDN, "003")
}
