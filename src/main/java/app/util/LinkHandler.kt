package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import logging.ErrorLogger

/**
 * Opens a contact shown as text: a web address in the browser, an e-mail address in the mail app,
 * anything else as a phone number in the dialler (its digits, keeping a leading "+").
 */
class LinkHandler(private val text: CharSequence?) {
    fun handle(context: Context?) {
        val value = text?.toString()?.trim().orEmpty()
        if (context == null || value.isEmpty()) return
        val uri = when {
            Patterns.WEB_URL.matcher(value).matches() && value.contains("://") -> Uri.parse(value)
            Patterns.EMAIL_ADDRESS.matcher(value).matches() -> Uri.parse("mailto:$value")
            else -> Uri.parse("tel:" + value.filterIndexed { i, c -> c.isDigit() || (c == '+' && i == 0) })
        }
        try {
            context.startActivity(Intent(if (uri.scheme == "tel") Intent.ACTION_DIAL else Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.log(e)
        }
    }
}
