package app.loginmode

/** What a login button shows: its text and background colour. */
interface LoginAppMode {
    val text: String
    val backgroundColor: Int
}
