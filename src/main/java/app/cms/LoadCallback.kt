/*
 * Single callback that signals a load has finished.
 */
package app.cms

interface LoadCallback {
    fun onDone()
}
