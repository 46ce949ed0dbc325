/*
 * Holds the reset screen's fragment and repository, and copies the phone and country code from the
 * repository once at construction. Each reset runs through a ResetPasswordCoroutine with error
 * logging turned on. The scope runs on the main dispatcher under one Job, so the result can update
 * views, and cancelJob cancels that Job.
 */
package login.forceresetpassword.ui

import android.content.Context
import app.member.AfterLoginHelper
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import m4.CompositeDisposableHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal class ForceResetPasswordPresenter(
    val view: ForceResetPasswordFragment,
    val repo: ForceResetPasswordRepository,
) {
    /**
     * Callback used for the TorlaNixReset login flow.
     */
    var resetCallback: AfterLoginHelper? = null

    val logger = CompositeDisposableHelper()
    val cellPhone: String = repo.cellPhone
    val countryCode: String = repo.countryCode

    private val job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)
    val coroutineScope get() = scope

    /** Sends [password] as the member's new one; the answer shows on [view]. */
    suspend fun resetPassword(context: Context, password: String) = ResetPasswordCoroutine(true, context, this, password)(scope)

    fun cancelJob() = job.cancel()
}
