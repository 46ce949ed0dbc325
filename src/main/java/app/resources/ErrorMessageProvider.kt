package app.resources

/**
 * The text a member is shown for a failed API call: where it failed and its code, e.g.
 * "ApiServer-102", as [errors.MemberZoneErrorCode.ApiException] names it; the code alone when the
 * source is unknown, and null when there is neither.
 */
object ErrorMessageProvider {
    @JvmStatic
    fun getErrorMessage(source: Any?, code: String?): String? = when {
        source != null -> "${(source as? Enum<*>)?.name ?: source}-${code.orEmpty()}"
        !code.isNullOrEmpty() -> code
        else -> null
    }

    @JvmStatic
    fun getMessage(source: Any?, code: String?): String? = getErrorMessage(source, code)
}
