package app.ui

import androidx.compose.ui.text.font.FontWeight

/**
 * Sizes and margins are plain ints; a null background color leaves the background unset.
 */
internal data class RecommendCustomUISetting(
    // title
    val title: String = "",
    val titleSize: Int = 15,
    val titleMarginTop: Int = 10,
    val titleMarginStart: Int = 10,
    val titleMarginBottom: Int = 6,
    val titleFontWeight: FontWeight = FontWeight.Light,

    // list
    val itemBorderMargin: Int = 10,
    val itemColumnCount: Int = 2,

    // background
    val backgroundColor: Int? = null,

    // copyright
    val copyRight: CopyRight = CopyRight(copyRight = ""),
) {

    data class CopyRight @JvmOverloads constructor(
        val copyRight: String = "",
    )
}
