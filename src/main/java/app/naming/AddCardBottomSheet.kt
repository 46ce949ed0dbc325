package app.naming

/** The format of a text value, told by its first character. */
enum class AddCardBottomSheet {
    Json, Xml, Text;

    companion object {
        @JvmStatic
        fun guessByFirstCharacter(text: String): AddCardBottomSheet = when (text.trimStart().firstOrNull()) {
            '{', '[' -> Json
            '<' -> Xml
            else -> Text
        }
    }
}
