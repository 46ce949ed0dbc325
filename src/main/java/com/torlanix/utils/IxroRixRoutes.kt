package com.torlanix.utils

import androidx.core.os.bundleOf
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** Routes of the staff board pages. */
object IxroRixRoutes {
    /** Route key of a work's detail page (com.torlanix.staffboarddetail.IxroRixDetailFragment). */
    const val detail = "com.torlanix.base.router.args.IxroRixDetailFragment"
    const val ARG_WORK_ID = "workId"
    const val ARG_PRIMARY_ID = "primaryId"

    /** The detail page of work [workId]; a blank [primaryId] (its staff member) is looked up from the work. */
    @JvmStatic
    fun detail(workId: String, primaryId: String): RouteMeta =
        Router.build(detail, bundleOf(ARG_WORK_ID to workId, ARG_PRIMARY_ID to primaryId))
}
