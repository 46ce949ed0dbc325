/*
 * Suspending wrapper that delegates to the repository's sendVerifyCodeByVoice and lets any
 * exception propagate.
 */
package brivanor.cardmanager.ui

internal suspend fun sendVerifyCodeByVoice(repo: MemberCardManagerRepo) {
    repo.sendVerifyCodeByVoice()
}
