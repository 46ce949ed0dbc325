package app.numbers;

import io.ktor.utils.io.core.internal.NumbersKt;

import kotlin.KotlinNothingValueException;

/*
 * Fails the long-to-int conversion of the given value; the returned exception is for callers that must throw.
 */
public final class IntConversionHelper {

    /**
     * The call above is expected to throw; the return exists only so callers can write throw
     * failLongToInt(...).
     */
    public static KotlinNothingValueException failLongToInt(long value, String name) {
        NumbersKt.failLongToIntConversion(value, name);
        return new KotlinNothingValueException();
    }
}
