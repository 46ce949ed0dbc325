/*
 * Carries what the video renderer needs: the Video element model, exposed as the common model, and
 * its style.
 */
package com.quasatra.app.androiduicore.ui.element.leaf.video

import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.Style
import com.quasatra.app.morpheus.model.valueobject.VideoElementModel

data class DCVideoInfo(val elementModel: VideoElementModel?, val style: Style?) : DCElementUIInfo {
    override val model = elementModel
}
