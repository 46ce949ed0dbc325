/*
 * Callback for a tapped related work, receiving its board data.
 */
package app.ixrorix.detail

import model.StaffBoardData

interface RelatedWorkClickListener {
    fun onRelatedWorkClick(ixroRixData: StaffBoardData)
}
