/*
 * One object that can serve as a FeatureManager callback, a Tink key parser or a Tink parameters
 * serializer, each method forwarding to a static helper. The variant passed at construction
 * affects only serializeParameters; onCompleted and parseKey ignore it. Callers must pass objects
 * of the concrete types each path casts to, or a ClassCastException results.
 */
package app.crypto;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.internal.AesCmacProtoSerialization;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;

public final class CryptoSerializationAdapter implements FeatureManager.Callback, KeyParser.KeyParsingFunction, ParametersSerializer.ParametersSerializationFunction {
    /**
     * Read only by serializeParameters to choose between the two parameter serializers.
     */
    public final int variant;

    public CryptoSerializationAdapter(int variant) {
        this.variant = variant;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // Forwards the feature flag result unchanged to InstrumentManager.c.
        InstrumentManager.c(enabled);
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // Casts to ProtoKeySerialization, so any other Serialization subtype fails with
        // ClassCastException before parsing starts.
        return AesCtrHmacAeadProtoSerialization.c((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) {
        // Variant 2 casts to AesCmacParameters; every other value, including 0 and negatives,
        // casts to AesCtrHmacStreamingParameters, so a mismatched variant and parameter type
        // throws ClassCastException.
        switch (this.variant) {
            case 2:
                return AesCmacProtoSerialization.b((AesCmacParameters) parameters);
            default:
                return AesCtrHmacStreamingProtoSerialization.a((AesCtrHmacStreamingParameters) parameters);
        }
    }
}
