/*
 * Stateless class implementing four unrelated interfaces, each by forwarding to a single static
 * call. These are a chunk-extractor factory backed by BundledChunkExtractor.a, a supplier for
 * ChaCha20Poly1305KeyManager.c(), a primitive constructor for JWT RSA-SSA-PSS private keys, and a
 * parser for RSA-SSA-PSS proto parameter serializations. No fields are shared, so the methods can
 * be called in any order.
 */
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPrivateKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPssSignKeyManager;
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization;

import java.security.GeneralSecurityException;
import java.util.List;

public final class a_2 implements ChunkExtractor.Factory, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersParser.ParametersParsingFunction {
    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Forwards all six arguments unchanged and in the same order.
        return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override
    public final Object get() {
        return ChaCha20Poly1305KeyManager.c();
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Throws ClassCastException unless the key is a JwtRsaSsaPssPrivateKey; any checked
        // GeneralSecurityException from the key manager propagates to the caller.
        return JwtRsaSsaPssSignKeyManager.createFullPrimitive((JwtRsaSsaPssPrivateKey) key);
    }

    @Override
    public final Parameters parseParameters(Serialization serialization) {
        // The serialization must be a ProtoParametersSerialization, or the cast fails with
        // ClassCastException.
        return RsaSsaPssProtoSerialization.b((ProtoParametersSerialization) serialization);
    }
}
