package sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The sidebar query's data, one item per response of [source]. */
class SidebarResultFlow(private val source: Flow<Any>) : Flow<Android_getSidebarQuery.Data> {
    override suspend fun collect(collector: FlowCollector<Android_getSidebarQuery.Data>) {
        source.collect { collector.emit(it as Android_getSidebarQuery.Data) }
    }
}
