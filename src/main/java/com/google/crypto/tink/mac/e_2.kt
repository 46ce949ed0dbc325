/*
 * One stateless object implements four unrelated callback interfaces, and each method does a
 * single independent job. They serialize a MessagingClientEventExtension to bytes, build a
 * LegacyFullMac from a LegacyProtoKey, return PredefinedStreamingAeadParameters.h(), and start an
 * IO coroutine for a Flowable subscriber. No state is shared and no call order is needed.
 */
package com.google.crypto.tink.mac

import com.google.android.datatransport.Transformer
import com.google.crypto.tink.Key
import com.google.crypto.tink.internal.LegacyProtoKey
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.mac.internal.LegacyFullMac
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.security.GeneralSecurityException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.EmitterLaunchBlock

class e_2 : PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>, TinkBugException.ThrowingSupplier<Any>, Transformer<Any, Any>, FlowableOnSubscribe<Any> {
    override fun apply(obj: Any): Any {
        return (obj as MessagingClientEventExtension).toByteArray()
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key?): Any {
        // A key that is not a LegacyProtoKey fails the cast with ClassCastException, not
        // GeneralSecurityException.
        return LegacyFullMac.create(key as LegacyProtoKey)
    }

    override fun get(): Any {
        return PredefinedStreamingAeadParameters.h()
    }

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        // A fresh IO scope is created on every subscription, and the same emitter fills two
        // parameters of EmitterLaunchBlock.
        CoroutineScope(Dispatchers.IO).launch(block = EmitterLaunchBlock(true, null, emitter, emitter))
    }
}
