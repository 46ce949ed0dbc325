/*
 * Serves as an extension constructor supplier, a primitive factory and a key serializer. Only
 * primitive construction depends on the integer fixed at construction; the other two methods
 * always do the same thing.
 */
package androidx.media3.extractor;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.signature.internal.LegacyFullSign;
import com.google.crypto.tink.subtle.EncryptThenAuthenticate;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;

public final class a_2 implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        PrimitiveConstructor.PrimitiveConstructionFunction, KeySerializer.KeySerializationFunction {
    // Selects which primitive constructPrimitive() builds
    public final int a;

    public a_2(int a) {
        this.a = a;
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // With 1 this builds an encrypt-then-authenticate AEAD from an AES-CTR-HMAC key. Any other
        // value treats the key as a legacy proto key and builds a full signer, so the key's
        // runtime class must match the chosen mode or the cast fails.
        switch (this.a) {
            case 1:
                return EncryptThenAuthenticate.create((AesCtrHmacAeadKey) key);
            default:
                return LegacyFullSign.create((LegacyProtoKey) key);
        }
    }

    @Override
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.c();
    }

    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // Hands the secret-key access straight to the legacy key's own serialization, which fails
        // on any key that is not a LegacyProtoKey.
        return ((LegacyProtoKey) key).getSerialization(secretKeyAccess);
    }
}
