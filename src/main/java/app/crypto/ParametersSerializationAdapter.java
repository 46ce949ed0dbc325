/*
 * Can act as a FeatureManager callback, a Tink parameters parser and a Tink parameters serializer,
 * each method forwarding to a static helper. Only parseParameters reads variant;
 * serializeParameters always takes the AES-EAX path, and onCompleted always calls
 * InstrumentManager.b.
 */
package app.crypto;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.internal.AesCmacProtoSerialization;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;

public final class ParametersSerializationAdapter implements FeatureManager.Callback, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction {
    /**
     * 2 selects AES-CMAC parsing; any other value selects AES-CTR-HMAC streaming parsing.
     */
    public final int variant;

    public ParametersSerializationAdapter(int variant) {
        this.variant = variant;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // Passes the enabled flag straight through to InstrumentManager.b.
        InstrumentManager.b(enabled);
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) {
        int variant = this.variant;
        // The cast runs before the switch, so a serialization that is not a
        // ProtoParametersSerialization throws ClassCastException whatever the variant.
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) serialization;
        switch (variant) {
            case 2:
                return AesCmacProtoSerialization.d(protoParametersSerialization);
            default:
                return AesCtrHmacStreamingProtoSerialization.d(protoParametersSerialization);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) {
        // Ignores variant; the parameters must be AesEaxParameters or the cast throws.
        return AesEaxProtoSerialization.b((AesEaxParameters) parameters);
    }
}
