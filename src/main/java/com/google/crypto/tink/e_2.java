/*
 * Stateless pair of callbacks: get() returns RsaSsaPkcs1SignKeyManager.e(), and
 * constructPrimitive() turns an AesGcmSivKey into an AES-GCM-SIV primitive via AesGcmSiv.create.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;

import java.security.GeneralSecurityException;

public final class e_2 implements PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
    @Override
    public final Object get() {
        return RsaSsaPkcs1SignKeyManager.e();
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Any other key type fails the cast with ClassCastException before AesGcmSiv.create is
        // reached.
        return AesGcmSiv.create((AesGcmSivKey) key);
    }
}
