/*
 * Groups three unrelated callbacks in one class: get() returns a value chosen by the int tag a,
 * getConstructor() hands back whatever DefaultExtractorsFactory.c() returns, and
 * constructPrimitive() builds a ChunkedHmacImpl from an HmacKey. Only get() reads the tag; the
 * other two methods behave the same for every instance.
 */
package com.google.android.exoplayer2.extractor;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;

public final class a_2 implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object get() {
        // Only tag 1 selects PredefinedAeadParameters.c(); any other value, such as 0 or 5, falls
        // to the default branch.
        switch (this.a) {
            case 1:
                return PredefinedAeadParameters.c();
            default:
                return AesGcmHkdfStreamingKeyManager.d();
        }
    }

    @Override
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.c();
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // The cast throws ClassCastException for any key that is not an HmacKey.
        return new ChunkedHmacImpl((HmacKey) key);
    }
}
