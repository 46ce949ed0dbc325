/*
 * Runs a reader lambda and turns a NoClassDefFoundError from missing classes into null in release
 * builds. In debug mode it throws IllegalArgumentException instead.
 */
package app.util

import com.torlanix.base.config.AppConfig2

open class SafeFieldReader {
    companion object {
        fun readSafely(field: () -> Any?): Any? {
            return try {
                field()
            } catch (e: NoClassDefFoundError) {
                // Missing classes fail loudly in debug mode, otherwise yield null
                if (AppConfig2.isDebugMode()) {
                    throw IllegalArgumentException("Related classes or function is not imported ")
                }
                null
            }
        }
    }
}
