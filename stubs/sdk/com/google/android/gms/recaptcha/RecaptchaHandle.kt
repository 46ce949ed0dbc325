/* Stand-in for reCAPTCHA's RecaptchaHandle (com.google.android.gms.recaptcha), which no registry serves. */
package com.google.android.gms.recaptcha

class RecaptchaHandle(val siteKey: String)
