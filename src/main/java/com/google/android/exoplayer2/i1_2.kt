package com.google.android.exoplayer2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.membercollection.MemberCollectionRepo
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Emits the member's collection ids (MemberCollectionRepo) once, fetched on an IO thread, for the
 * hot sale ranking.
 * Also builds route arguments from key/value pairs; none gives an empty bundle.
 */
class i1_2 : FlowableOnSubscribe<List<String>> {
    override fun subscribe(emitter: FlowableEmitter<List<String>>) {
        val job = CoroutineScope(Dispatchers.IO).launch {
            try {
                emitter.onNext(MemberCollectionRepo().fetchMemberCollectionIds())
                emitter.onComplete()
            } catch (e: Exception) {
                if (!emitter.isCancelled) emitter.onError(e)
            }
        }
        emitter.setCancellable { job.cancel() }
    }

    companion object {
        @JvmStatic
        fun a(pairs: Array<out Pair<String, Any?>>?): Bundle = if (pairs == null) Bundle() else bundleOf(*pairs)
    }
}
