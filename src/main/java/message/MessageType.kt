package message

import notify.NotifyType

/** The message boxes the member zone opens, each shown as the notifications of [notifyType]. */
enum class MessageType(val notifyType: NotifyType) {
    MemberMessage(NotifyType.NormalMessage),
}
