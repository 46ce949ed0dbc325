/*
 * Stateless class exposing three forwarding callbacks: a supplier for EcdsaSignKeyManager.c(), a
 * primitive constructor that hands an AesSivKey to ConfigurationV0.c, and a parser that turns a
 * ProtoParametersSerialization into Parameters via HpkeProtoSerialization.c.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.EcdsaSignKeyManager;

public final class b_2 implements PrimitiveConstructor.PrimitiveConstructionFunction, ParametersParser.ParametersParsingFunction, TinkBugException.ThrowingSupplier {
    @Override
    public final Object get() {
        return EcdsaSignKeyManager.c();
    }

    @Override
    public final Object constructPrimitive(Key key) {
        // Declares no GeneralSecurityException; a key that is not an AesSivKey still fails the
        // cast with ClassCastException.
        return ConfigurationV0.c((AesSivKey) key);
    }

    @Override
    public final Parameters parseParameters(Serialization serialization) {
        // Only a ProtoParametersSerialization is accepted; other serializations throw at the cast.
        return HpkeProtoSerialization.c((ProtoParametersSerialization) serialization);
    }
}
