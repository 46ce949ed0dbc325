/*
 * Stateless holder of three delegating callbacks: a five-int frame predicate forwarded to
 * Id3Decoder.a, a supplier of PredefinedDeterministicAeadParameters.a(), and a key serializer that
 * forwards an AesCmacPrfKey with its SecretKeyAccess to AesCmacPrfProtoSerialization.b.
 */
package com.google.android.exoplayer2.metadata.id3;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.daead.PredefinedDeterministicAeadParameters;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.internal.AesCmacPrfProtoSerialization;

public final class a_2 implements Id3Decoder.FramePredicate, TinkBugException.ThrowingSupplier, KeySerializer.KeySerializationFunction {
    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // All five ints pass through unchanged and in the same order, and the predicate's answer
        // is exactly what Id3Decoder.a returns.
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    @Override
    public final Object get() {
        return PredefinedDeterministicAeadParameters.a();
    }

    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // A key of any other type throws ClassCastException at this cast.
        return AesCmacPrfProtoSerialization.b((AesCmacPrfKey) key, secretKeyAccess);
    }
}
