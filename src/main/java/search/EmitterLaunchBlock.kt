package search

import app.api2.GraphqlFlowHelper
import com.apollographql.apollo.api.Input
import com.torlanix.base.config.AppConfig2
import com.torlanix.graphql.api.search.Android_searchHotKeywordsQuery
import io.reactivex.FlowableEmitter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * Run where it is launched: fetches the shop's hot keywords, which a search result page suggests,
 * and hands their texts to [emitter] as one list. A failed fetch hands on an empty list, so what
 * follows still runs. [completeAfter] ends [terminal]'s stream after the list; [completion] is the
 * coroutine it continues, none when launched.
 */
class EmitterLaunchBlock(
    private val completeAfter: Boolean,
    private val completion: Continuation<Unit>?,
    private val emitter: FlowableEmitter<in List<String>>,
    private val terminal: FlowableEmitter<in List<String>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val keywords = try {
            val data = GraphqlFlowHelper.execute(Android_searchHotKeywordsQuery(AppConfig2.getShopId(), Input.optional(HOT_KEYWORD_COUNT)))?.data
            data?.let(HotKeywordMapper).orEmpty().mapNotNull { it?.keyword }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            emptyList()
        }
        emitter.onNext(keywords)
        if (completeAfter) terminal.onComplete()
    }

    private companion object {
        const val HOT_KEYWORD_COUNT = 12
    }
}
