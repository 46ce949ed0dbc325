package app.navigation.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import message.ContextBuilder
import message.MessageRequest

// Builds a message request for the received text and sends it; failures are ignored.
class ContextMessageSender(
    val fragment: MultiLayerNavigationFragment,
) : kotlin.jvm.functions.Function1<String?, Unit> {
    override fun invoke(value: String?) {
        // Built before the try, so a failure here is not caught.
        val contextBuilderStep = ContextBuilder.Step(fragment.context)
        // Any exception while building or sending is swallowed; the caller sees no error.
        try {
            val builder = MessageRequest.Builder()
            builder.source = contextBuilderStep.result()
            builder.message = value
            builder.build().send(fragment.context)
        } catch (e: Exception) {
        }
    }
}
