/*
 * On each timer tick, posts the owner's update runnable to the owner's handler rather than running
 * it here.
 */
package app.cms

import cms.ComposeNodeEmitter
import java.util.TimerTask

class UpdateTask : TimerTask {

    private val owner: ComposeNodeEmitter

    constructor(owner: ComposeNodeEmitter) {
        this.owner = owner
    }

    override fun run() {
        owner.handler.post(owner.updateRunnable)
    }
}
