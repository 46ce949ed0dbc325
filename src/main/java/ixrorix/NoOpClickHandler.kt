package ixrorix

import model.StaffBoardData

/**
 * Default click handler for IxroRixRelatedWorksView; clicks do nothing.
 */
object NoOpClickHandler : (StaffBoardData) -> Unit
{
    override fun invoke(data: StaffBoardData) {

    }
}
