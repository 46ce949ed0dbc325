package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.ButtonElementModel
import com.quasatra.app.morpheus.model.valueobject.ColumnElementModel
import com.quasatra.app.morpheus.model.valueobject.GridElementModel
import com.quasatra.app.morpheus.model.valueobject.LinkElementModel
import com.quasatra.app.morpheus.model.valueobject.RowElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

data class DCBoxInfo(val elementModel: BoxElementModel?, val style: Style?) : DCElementUIInfo {
    override val model = elementModel
}

data class DCButtonInfo(val elementModel: ButtonElementModel?, val style: Style?) : DCElementUIInfo {
    override val model = elementModel
}

data class DCRowInfo(val elementModel: RowElementModel?, val style: Style?) : DCElementUIInfo {
    override val model = elementModel
}

data class DCColumnInfo(val elementModel: ColumnElementModel?, val style: Style?) : DCElementUIInfo {
    override val model = elementModel
}

data class DCGridInfo(val elementModel: GridElementModel?, val style: Style?) : DCElementUIInfo {
    override val model = elementModel
}

/** A Link element; [action] runs when it is followed. */
data class DCLinkInfo(val elementModel: LinkElementModel?, val style: Style?, val action: () -> Unit) : DCElementUIInfo {
    override val model = elementModel
}

/** How a row places its children: along it ([mainAxis]) and across it ([crossAxis]). */
data class DCRowLayout(val mainAxis: Arrangement.Horizontal, val crossAxis: Alignment.Vertical)

/** How a grid stacks its rows ([mainAxis]) and aligns them ([crossAxis]). */
data class DCGridColumnLayout(val mainAxis: Arrangement.Vertical, val crossAxis: Alignment.Horizontal)

/** How a grid row places its cells. */
data class DCGridRowLayout(val mainAxis: Arrangement.Horizontal, val crossAxis: Alignment.Vertical)
