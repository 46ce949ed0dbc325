/*
 * Implements three unrelated callbacks. get() returns one of two predefined parameter values
 * picked by the int tag a. getConstructor() delegates to DefaultExtractorsFactory.b().
 * constructPrimitive() turns an HmacKey into a MAC through PrfMac.create. The tag affects get()
 * alone.
 */
package com.google.android.exoplayer2.extractor;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;
import com.google.crypto.tink.subtle.PrfMac;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;

public final class b_2 implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction {
    public final int a;

    public b_2(int i) {
        this.a = i;
    }

    @Override
    public final Object get() {
        // Only tag 1 yields the AEAD parameters; every other tag, for example 0, returns the
        // streaming AEAD parameters.
        switch (this.a) {
            case 1:
                return PredefinedAeadParameters.e();
            default:
                return PredefinedStreamingAeadParameters.b();
        }
    }

    @Override
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.b();
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // A key that is not an HmacKey fails with ClassCastException before PrfMac.create runs.
        return PrfMac.create((HmacKey) key);
    }
}
