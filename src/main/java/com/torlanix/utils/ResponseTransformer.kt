package com.torlanix.utils

import com.torlanix.retrofit.apiservice.ApiEnvelope
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/** Unwraps the envelope's Data; an envelope without data emits nothing. */
class ResponseTransformer<T : Any> : FlowableTransformer<ApiEnvelope<T>, T> {
    override fun apply(upstream: Flowable<ApiEnvelope<T>>): Publisher<T> =
        upstream.filter { it.data != null }.map { it.data!! }
}
