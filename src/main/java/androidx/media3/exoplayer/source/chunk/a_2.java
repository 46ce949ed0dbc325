/*
 * Stateless class that fills five callback roles, each method forwarding to one fixed operation.
 * These are signalling a DRM keys-loaded event on a dispatcher, building an AES-GCM-SIV primitive
 * from a key, creating a progressive chunk extractor, restoring an ad group from a Bundle, and
 * serializing RSA-SSA-PKCS1 parameters. It holds no field, so one instance can serve as any of
 * these callbacks.
 */
package androidx.media3.exoplayer.source.chunk;

import android.os.Bundle;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.extractor.TrackOutput;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Consumer;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization;

import java.security.GeneralSecurityException;
import java.util.List;

public final class a_2 implements ChunkExtractor.Factory, Consumer, Bundleable.Creator,
        PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction {
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // The key must be an AesGcmSivKey; any other key class fails the cast with a
        // ClassCastException before a primitive is built.
        return AesGcmSiv.create((AesGcmSivKey) key);
    }

    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return AdPlaybackState.AdGroup.a(bundle);
    }

    @Override
    public final Serialization serializeParameters(Parameters parameters) {
        // Only RsaSsaPkcs1Parameters are accepted; parameters of any other class fail the cast
        // before serialization starts.
        return RsaSsaPkcs1ProtoSerialization.b((RsaSsaPkcs1Parameters) parameters);
    }
}
