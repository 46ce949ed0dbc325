/*
 * Implements five callback interfaces in one class, and only get() reads the integer chosen at
 * construction. Each other method forwards to one fixed operation: building an RSA-SSA-PSS signer,
 * creating a MediaParser-based progressive extractor for a player, testing an ID3 frame with an
 * MP3 check, or restoring a track group from a Bundle.
 */
package tokenrefresh;

import android.os.Bundle;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;

import java.security.GeneralSecurityException;

public final class b_2 implements Id3Decoder.FramePredicate, Bundleable.Creator, ProgressiveMediaExtractor.Factory,
        TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction {
    // Selects what get() returns
    public final int a;

    public b_2(int a) {
        this.a = a;
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // The key must be an RsaSsaPssPrivateKey; any other key fails the cast.
        return RsaSsaPssSignJce.create((RsaSsaPssPrivateKey) key);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // All five frame values go to the MP3 check unchanged and in the same order.
        return Mp3Extractor.b(i, i2, i3, i4, i5);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return Tracks.Group.a(bundle);
    }

    @Override
    public final Object get() {
        // With 3 this returns the AES-CTR-HMAC AEAD key manager's value. Every other value, such
        // as 0 or 1, returns the JWT HMAC key manager's value.
        switch (this.a) {
            case 3:
                return AesCtrHmacAeadKeyManager.b();
            default:
                return JwtHmacKeyManager.e();
        }
    }
}
