/*
 * Small set helpers, plus a serialization helper that names the required fields absent from a
 * decoded value and throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import java.util.Collections
import kotlin.collections.builders.SetBuilder
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

internal fun <E> buildReadOnlyMap(builder: SetBuilder<E>): Set<E> = builder.build()

fun <T> newHashSet(vararg elements: T): HashSet<T> = hashSetOf(*elements)

fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

/**
 * Zero elements give the shared empty set; otherwise toSet copies them and drops duplicates.
 */
fun <T> readOnlySetOf(vararg elements: T): Set<T> =
    if (elements.size > 0) elements.toSet() else emptySet()

@OptIn(ExperimentalSerializationApi::class)
fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
    val missingFields = ArrayList<String>()
    // every bit set in the mask but not in seen is a missing field index
    var missingFieldsBits = goldenMask and seen.inv()
    // Example: goldenMask 0b1011 and seen 0b0001 leave bits 1 and 3, so elements 1 and 3 are
    // named; only indices 0 to 31 can be reported.
    for (i in 0 until 32) {
        if (missingFieldsBits and 1 != 0) {
            missingFields.add(descriptor.getElementName(i))
        }
        missingFieldsBits = missingFieldsBits ushr 1
    }
    // Throws even when no bit was missing and the list is empty.
    throw MissingFieldException(missingFields, descriptor.serialName)
}
