/*
 * Rebuilds the progress timeline from a list of status entries each time it is called. The first
 * entry fills the fixed first-time and first-status views. Each later entry gets a freshly
 * inflated row, which is appended to the container. A row's colors depend on where it sits
 * relative to the first entry flagged isLatestStatus.
 */
package app.telrinex.ui

import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import res.ColorRes
import app.binding.TelriNexProgressItemBinding
import x4.DateFormatter

class OrderProgressBinder(private val fragment: StatusPanelController) : (List<ProgressWrapper>) -> Unit {

    override fun invoke(list: List<ProgressWrapper>) {
        fragment.binding.run {
            // Clearing first keeps repeated calls from stacking rows left over from earlier lists.
            progressItemContainer.removeAllViews()
            // -1 when no entry is marked as the latest status
            val pidStatusIndex = list.indexOfFirst {
                it.isLatestStatus
            }
            // Example: with four entries and the latest at index 2, index 0 fills the header
            // views, index 1 is black, index 2 is highlighted, and index 3 gets
            // cms_color_black_735 on its status. With no latest entry (-1), every row after the
            // first takes the last branch.
            list.forEachIndexed { index, entity ->
                if (index == 0) {
                    // The date is written only when the entry has a time, with month shown and
                    // full year and full time hidden.
                    entity.time?.timeLong?.let {
                        firstTimeText.text = DateFormatter(it).apply {
                            isShowFullTime = false
                            isShowFullYear = false
                            isShowMonth = true
                        }.toString()
                    }
                    firstStatusText.text = entity.mainMessage
                } else {
                    // The row is inflated with no parent and not attached, then added to the
                    // container explicitly at the end of this block.
                    TelriNexProgressItemBinding.inflate(
                        LayoutInflater.from(rootView.context),
                        null,
                        false
                    ).run {
                        entity.time?.timeLong?.let {
                            time.text = DateFormatter(it).apply {
                                isShowFullTime = false
                                isShowFullYear = false
                                isShowMonth = true
                            }.toString()
                        }
                        status.text = entity.mainMessage
                        val subMessage = entity.subMessage
                        if (subMessage.isBlank()) {
                            // isInvisible still reserves the message's space in the row, unlike a
                            // gone view.
                            message.isInvisible = true
                        } else {
                            message.isVisible = true
                            message.text = subMessage
                        }
                        when {
                            index == pidStatusIndex -> {
                                Color.parseColor("#142280").let {
                                    time.setTextColor(it)
                                    status.setTextColor(it)
                                }
                            }
                            index < pidStatusIndex -> {
                                ContextCompat.getColor(
                                    fragment.binding.rootView.context,
                                    ColorRes.cms_color_black,
                                ).let {
                                    time.setTextColor(it)
                                    status.setTextColor(it)
                                }
                            }
                            else -> {
                                // Only the status color is set here, so rows after the latest keep
                                // the time color from the inflated layout.
                                ContextCompat.getColor(
                                    fragment.binding.rootView.context,
                                    ColorRes.cms_color_black_735,
                                ).let {
                                    status.setTextColor(it)
                                }
                            }
                        }
                        // The last row loses its arrow because nothing follows it.
                        if (index == list.size - 1) {
                            arrow.isGone = true
                        }
                        fragment.binding.progressItemContainer.addView(root)
                    }
                }
            }
        }
    }
}
