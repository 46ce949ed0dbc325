/*
 * Stand-in for Google's reCAPTCHA client (com.google.android.gms.recaptcha), which no registry
 * serves. There is no reCAPTCHA service here: starting a client fails, so no token is ever given.
 */
package com.google.android.gms.recaptcha

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Recaptcha {
    @JvmStatic
    fun getClient(activity: Activity): RecaptchaClient = RecaptchaClient()
}

class RecaptchaClient internal constructor() {
    fun init(siteKey: String): Task<RecaptchaHandle> = Tasks.forException(unavailable())

    fun execute(handle: RecaptchaHandle, action: RecaptchaAction): Task<RecaptchaResultData> = Tasks.forException(unavailable())

    fun close(handle: RecaptchaHandle): Task<Boolean> = Tasks.forResult(true)

    private fun unavailable() = IllegalStateException("reCAPTCHA is not available")
}
