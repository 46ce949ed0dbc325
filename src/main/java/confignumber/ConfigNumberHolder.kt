package confignumber

/** The app's config number, kept for the process once set at start. */
class ConfigNumberHolder {
    var number: String = ""

    companion object {
        @JvmStatic var instance: ConfigNumberHolder? = null
    }
}
