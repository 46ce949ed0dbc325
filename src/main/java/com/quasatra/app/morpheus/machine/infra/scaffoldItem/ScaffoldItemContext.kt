/*
 * Carries the state for one scaffold item: its id, parent, global handle, error text and timestamp
 * from ContextBase, plus how its content is identified. It also holds the machine built for that
 * content. The typed getters let callers read that machine as a component or a page without
 * casting it themselves.
 */
package com.quasatra.app.morpheus.machine.infra.scaffoldItem

import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.machine.DCMachine
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.machine.infra.page.PageMachine

data class ScaffoldItemContext(
    override var id: String,
    override val parent: String = "",
    override val appGlobal: AppGlobal,
    override var error: String = "",
    override val timestamp: String = "",
    var contentIdType: ContentIdType,
    var contentId: String? = null
) : ContextBase() {

    // 内容引用，对外按类型提供访问接口
    internal var contentRef: DCMachine<*>? = null

    /**
     * A safe cast, so this is null both when no content is set and when the content is a page
     * rather than a component.
     */
    fun getComponentContentRef(): ComponentMachine? = contentRef as? ComponentMachine
    fun getPageContentRef(): PageMachine? = contentRef as? PageMachine
}
