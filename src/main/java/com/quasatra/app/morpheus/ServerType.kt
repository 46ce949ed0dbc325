package com.quasatra.app.morpheus

/** Which Design Cloud servers the app talks to. */
enum class ServerType { Development, Production }
