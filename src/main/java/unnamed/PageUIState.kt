/*
 * Snapshot of one page's layout data: areas, their template grid, mesh area, components, styles
 * and context.
 */
package unnamed

import androidx.compose.runtime.Stable
import com.quasatra.app.morpheus.machine.infra.page.PageContext
import com.quasatra.app.morpheus.model.aggregate.Area
import com.quasatra.app.morpheus.model.aggregate.Component
import com.quasatra.app.morpheus.model.aggregate.MeshArea
import com.quasatra.app.morpheus.model.valueobject.Style

/**
 * Every field has a default, so PageUIState() is an empty, not-processing state. The nullable
 * collections start empty rather than null.
 */
@Stable
data class PageUIState (
        val isProcessing: Boolean = false,
        val id: String = "",
        val area: Map<String, Area>? = emptyMap(),
        val areasTemplate: List<List<String>>? = emptyList(),
        val meshArea: MeshArea? = null,
        val component: Map<String, Component>? = emptyMap(),
        val style: Map<String, Style>? = emptyMap(),
        val channelName: String? = "",
        val context: PageContext? = null,
        val selfStyle: Style? = null,
)
