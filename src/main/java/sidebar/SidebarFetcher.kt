package sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import kotlinx.coroutines.flow.Flow

/** Fetches the side menu's sections; collecting it runs the sidebar query. */
class SidebarFetcher(private val results: SidebarResultFlow) : Flow<Android_getSidebarQuery.Data> by results
