package ae

/** Holds the listener told when a screen has built its toolbar menu. */
class ToolbarHolder private constructor() {
    fun interface MenuListener {
        fun onMenuCreated()
    }

    var menuListener: MenuListener? = null

    companion object {
        private val INSTANCE = ToolbarHolder()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
