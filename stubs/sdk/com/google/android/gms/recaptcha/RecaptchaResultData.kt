/* Stand-in for reCAPTCHA's RecaptchaResultData (com.google.android.gms.recaptcha), which no registry serves. */
package com.google.android.gms.recaptcha

class RecaptchaResultData(val tokenResult: String)
