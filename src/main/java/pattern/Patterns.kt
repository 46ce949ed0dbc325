package pattern

import android.net.Uri

/** Whether the path of this link (the whole string when it has none) matches [regex] entirely. */
infix fun String.matches(regex: Regex): Boolean =
    regex.matches(runCatching { Uri.parse(this).path }.getOrNull() ?: this)
