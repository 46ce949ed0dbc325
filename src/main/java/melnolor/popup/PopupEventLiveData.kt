/*
 * Factory that returns a new SingleLiveEvent<PopupEvent> on each invoke.
 */
package melnolor.popup

import livedata.SingleLiveEvent

internal object PopupEventLiveData : Function0<SingleLiveEvent<PopupEvent>> {
    override fun invoke(): SingleLiveEvent<PopupEvent> = SingleLiveEvent()
}
