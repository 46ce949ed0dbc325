/*
 * Primitive constructor whose int tag a picks the key conversion. Tag 0 passes an
 * XChaCha20Poly1305Key to ConfigurationV0.a, and every other tag builds an RSA-SSA-PKCS1 signer
 * from an RsaSsaPkcs1PrivateKey through RsaSsaPkcs1SignJce.create.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;

import java.security.GeneralSecurityException;

public final class f_2 implements PrimitiveConstructor.PrimitiveConstructionFunction {
    /**
     * Fixed at construction. Only the value 0 is tested, so 1, 2 or -1 all choose the RSA branch.
     */
    public final int a;

    public f_2(int i) {
        this.a = i;
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.a) {
            case 0:
                return ConfigurationV0.a((XChaCha20Poly1305Key) key);
            default:
                return RsaSsaPkcs1SignJce.create((RsaSsaPkcs1PrivateKey) key);
        }
    }
}
