package events

/** An action a view model asks its screen to run, such as telling the member that a load failed. */
class ActionEvent(private val action: () -> Unit) {
    fun handle() = action()
}
