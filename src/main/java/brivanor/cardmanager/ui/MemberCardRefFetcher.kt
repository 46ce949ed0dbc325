/*
 * Loads the card meta on the IO dispatcher and writes it into a caller-supplied Ref.ObjectRef, so
 * the caller reads element after fetch returns. On failure element is left untouched, and the
 * error is logged only when reportErrors is true.
 */
package brivanor.cardmanager.ui

import app.api2.MemberCardMetaCall as MemberCardRefCall
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger

// Fetches a member card value into the given ref, optionally logging failures
        class MemberCardRefFetcher(
            private val reportErrors: Boolean,
            private val resultRef: Ref.ObjectRef<Any?>
        ) {
            /**
             * Catching Throwable also absorbs coroutine cancellation, so fetch returns normally
             * when cancelled.
             */
            suspend fun fetch() {
                try {
                    val response = withContext(Dispatchers.IO) {
                        MemberCardRefCall()
                    }
                    resultRef.element = response
                } catch (throwable: Throwable) {
                    if (reportErrors) {
                        ErrorLogger.log(throwable)
                    }
                }
            }
        }
