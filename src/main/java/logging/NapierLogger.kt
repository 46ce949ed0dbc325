package logging

import io.github.aakira.napier.Napier

/** Shared logger for the Design Cloud kernel; messages go through Napier. */
val logger: Napier = Napier
