/* Stand-in for reCAPTCHA's RecaptchaAction and RecaptchaActionType (com.google.android.gms.recaptcha), which no registry serves. */
package com.google.android.gms.recaptcha

class RecaptchaActionType(val name: String)

class RecaptchaAction(val actionType: RecaptchaActionType)
