package coupon.o2o

/** A coupon screen's presenter, whose action handler hides the screen's progress when a share is ready. */
interface RegisterStatusAction {
    val actionHandler: ActionHandler

    interface ActionHandler {
        fun hideProgress()
    }
}
