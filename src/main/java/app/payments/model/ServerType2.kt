package app.payments.model

/** Payment SDK server the app talks to. */
enum class ServerType2 { Sandbox, Production }
