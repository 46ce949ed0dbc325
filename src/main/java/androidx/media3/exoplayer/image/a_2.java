/*
 * Groups three unrelated callbacks in one class: a bitmap decoder, a progressive chunk extractor
 * factory and a throwing supplier. Only the supplier reads the integer chosen at construction. The
 * decoder and the extractor factory ignore it and pass their arguments straight to static helpers.
 */
package androidx.media3.exoplayer.image;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;

import java.util.List;

public final class a_2 implements BitmapFactoryImageDecoder.BitmapDecoder, ChunkExtractor.Factory,
        TinkBugException.ThrowingSupplier {
    // Selects what get() returns
    public final int a;

    public a_2(int a) {
        this.a = a;
    }

    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override
    public final Bitmap decode(byte[] bArr, int i) {
        // The helper takes the length first and the bytes second, the reverse of this interface's
        // order.
        return BitmapFactoryImageDecoder.Factory.a(i, bArr);
    }

    @Override
    public final Object get() {
        // With 2 this returns predefined AEAD parameters and with 3 the HMAC key manager value.
        // Every other value, such as 0 or a negative number, falls through to the AES-GCM-HKDF
        // streaming key manager.
        switch (this.a) {
            case 2:
                return PredefinedAeadParameters.d();
            case 3:
                return HmacKeyManager.d();
            default:
                return AesGcmHkdfStreamingKeyManager.b();
        }
    }
}
