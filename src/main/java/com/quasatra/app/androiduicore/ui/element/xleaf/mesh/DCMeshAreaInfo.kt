/*
 * Carries what a mesh area renderer needs: the mesh area element model, exposed as the common
 * model, and its style.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.MeshAreaElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

data class DCMeshAreaInfo(val elementModel: MeshAreaElementModel?, val style: Style?) : DCElementUIInfo {
    override val model = elementModel
}
