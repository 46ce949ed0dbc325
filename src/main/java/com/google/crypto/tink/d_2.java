/*
 * Stateless pair of callbacks: get() returns RsaSsaPkcs1SignKeyManager.c(), and
 * constructPrimitive() builds an AES-GCM primitive from an AesGcmKey with AesGcmJce.create.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.subtle.AesGcmJce;

import java.security.GeneralSecurityException;

public final class d_2 implements PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
    @Override
    public final Object get() {
        return RsaSsaPkcs1SignKeyManager.c();
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Keys that are not AesGcmKey throw ClassCastException; a checked GeneralSecurityException
        // from AesGcmJce.create propagates to the caller.
        return AesGcmJce.create((AesGcmKey) key);
    }
}
