package app.deeplink

/** Messaging apps the shop can be reached through, by their package name. */
enum class MessagingApp(val packageName: String) {
    WhatsApp("com.whatsapp"),
}
