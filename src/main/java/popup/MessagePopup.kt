package popup

/** A popup of one message with a confirm button. */
object MessagePopup {
    /** What the popup shows and what its buttons do. */
    interface Listener {
        /** The confirm button was tapped. */
        fun onConfirm()

        /** The message the popup shows. */
        fun getMessage(): String

        /** The popup is going away. */
        fun dismiss()
    }
}
