package app.listitem

import app.util.TextUtils2

/** The absolute URL of a path from the API (protocol-relative and bare paths get the web host). */
fun String.getFullUrl(): String = TextUtils2.toUrl(this)
