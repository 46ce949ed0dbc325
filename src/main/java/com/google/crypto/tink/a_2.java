/*
 * Combines two callbacks. The supplier returns EciesParameters.a() and ignores the tag. The
 * primitive constructor uses the int tag a to choose how a public key becomes a verifier. Tag 0
 * routes RSA-SSA-PKCS1 keys through ConfigurationFips140v2.b, and any other tag sends ECDSA keys
 * to EcdsaVerifyJce.create.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.subtle.EcdsaVerifyJce;

import java.security.GeneralSecurityException;

public final class a_2 implements PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object get() {
        return EciesParameters.a();
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // The tag and the key type must match: an EcdsaPublicKey with tag 0, or an RSA key with
        // tag 1, fails with ClassCastException.
        switch (this.a) {
            case 0:
                return ConfigurationFips140v2.b((RsaSsaPkcs1PublicKey) key);
            default:
                return EcdsaVerifyJce.create((EcdsaPublicKey) key);
        }
    }
}
