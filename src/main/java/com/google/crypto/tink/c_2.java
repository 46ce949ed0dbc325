/*
 * Primitive constructor whose int tag a selects the conversion. Tag 0 builds an AES-EAX primitive
 * from an AesEaxKey via AesEaxJce.create, and every other tag passes a LegacyProtoKey to
 * LegacyFullVerify.create.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.signature.internal.LegacyFullVerify;
import com.google.crypto.tink.subtle.AesEaxJce;

import java.security.GeneralSecurityException;

public final class c_2 implements PrimitiveConstructor.PrimitiveConstructionFunction {
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // A key that does not match the type the tag expects, such as an AesEaxKey with tag 1,
        // throws ClassCastException.
        switch (this.a) {
            case 0:
                return AesEaxJce.create((AesEaxKey) key);
            default:
                return LegacyFullVerify.create((LegacyProtoKey) key);
        }
    }
}
