package com.quasatra.app.morpheus.logger

/**
 * Enum class representing different log levels.
 *
 * @property value The integer value representing the log level.
 */
public enum class LogLevel(public val value: Int) {
    /**
     * Represents a very detailed level of logging.
     */
    Verbose(0),
    /**
     * Represents the debug log level.
     */
    Debug(1),
    /**
     * Represents an informational message.
     */
    Info(2),

    /**
     * Represents the warning log level.
     *
     * @see LogLevel
     */
    Warn(3),

    /**
     * Represents the [Error] log level.
     */
    Error(4),

    /**
     * Represents the log level "Off".
     */
    Off(5)
}
