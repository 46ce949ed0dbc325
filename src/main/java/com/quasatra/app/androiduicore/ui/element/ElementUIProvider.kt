/*
 * Maps an element description to a composable lambda by checking its runtime type against a fixed
 * set of renderers. One overload covers elements drawn without children. The other covers
 * containers and receives children the caller has already turned into composable lambdas. Each
 * overload remembers its result against its inputs, so recomposition reuses the same lambda until
 * those inputs change. An unmatched type yields a lambda that draws nothing and only logs.
 */
package com.quasatra.app.androiduicore.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quasatra.app.androiduicore.ui.element.leaf.DCIconInfo
import com.quasatra.app.androiduicore.ui.element.leaf.renderDCIcon
import com.quasatra.app.androiduicore.ui.element.leaf.DCImageInfo
import com.quasatra.app.androiduicore.ui.element.leaf.renderDCImage
import com.quasatra.app.androiduicore.ui.element.leaf.DCInputInfo
import com.quasatra.app.androiduicore.ui.element.leaf.renderDCInput
import com.quasatra.app.androiduicore.ui.element.leaf.DCTextInfo
import com.quasatra.app.androiduicore.ui.element.leaf.renderDCText
import com.quasatra.app.androiduicore.ui.element.leaf.video.DCVideoInfo
import com.quasatra.app.androiduicore.ui.element.leaf.video.renderDCVideo
import com.quasatra.app.androiduicore.ui.element.slot.DCDropdownInfo
import com.quasatra.app.androiduicore.ui.element.slot.renderDropdownElement
import com.quasatra.app.androiduicore.ui.element.slot.carousel.DCCarouselInfo
import com.quasatra.app.androiduicore.ui.element.slot.carousel.renderCarouselElement
import com.quasatra.app.androiduicore.ui.element.slot.scrollbox.DCScrollBoxInfo
import com.quasatra.app.androiduicore.ui.element.slot.scrollbox.renderScrollBoxElement
import com.quasatra.app.androiduicore.ui.element.xleaf.DCBoxInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.renderBoxElement
import com.quasatra.app.androiduicore.ui.element.xleaf.DCButtonInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.renderButtonElement
import com.quasatra.app.androiduicore.ui.element.xleaf.DCColumnInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.renderColumnElement
import com.quasatra.app.androiduicore.ui.element.xleaf.DCGridInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.renderGridElement
import com.quasatra.app.androiduicore.ui.element.xleaf.DCLinkInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.renderLinkElement
import com.quasatra.app.androiduicore.ui.element.xleaf.DCRowInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.renderRowElement
import com.quasatra.app.androiduicore.ui.element.xleaf.mesh.DCMeshAreaInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.mesh.renderMeshAreaElement
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

/**
 * Implements both overloads for the base info type, so any subclass can be passed in and is sorted
 * by the when checks.
 */
class ElementUIProvider : ElementUIContent<DCElementUIInfo> {

    @Composable
    override fun element(
        info: DCElementUIInfo
    ): (@Composable () -> Unit) {
        DCLogger.log(LogLevel.Verbose) {
            "[UICORE] ElementProvider info = [$info]"
        }
        // The lambda is rebuilt only when info is not equal to the value from the previous
        // composition; otherwise the cached lambda comes back without calling a renderer again.
        return remember(key1 = info) {
            // Branches are tried in order and the first matching type wins. An info meant for the
            // two-argument overload reaches else here unless its type also matches one listed
            // below.
            when (info) {
                is DCTextInfo -> {
                    // Renderers run inside remember's calculation block, which disallows
                    // composable calls, so each render function builds and returns a lambda
                    // instead of drawing directly.
                    renderDCText(info)
                }
                is DCImageInfo -> {
                    renderDCImage(info)
                }
                is DCIconInfo -> {
                    renderDCIcon(info)
                }
                is DCInputInfo -> {
                    renderDCInput(info)
                }
                is DCVideoInfo -> {
                    renderDCVideo(info)
                }
                is DCCarouselInfo -> {
                    renderCarouselElement(info)
                }
                is DCScrollBoxInfo -> {
                    renderScrollBoxElement(info)
                }
                is DCDropdownInfo-> {
                    renderDropdownElement(info)
                }
                else -> {
                    // Unsupported element type: renders nothing, only logs it
                     {
                        // Runs whenever the returned lambda is invoked, not when the branch is
                        // chosen. A null model prints as null in the message.
                        DCLogger.log(LogLevel.Verbose) {
                            "[UICORE] ElementProvider not found [${info.model?.elementType}]"
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun element(
        info: DCElementUIInfo,
        contentList: List<@Composable () -> Unit>
    ): (@Composable () -> Unit) {
        DCLogger.log(LogLevel.Verbose) {
            "[UICORE] ElementProvider contents info = [$info] and contentList = $contentList"
        }
        // Keyed on both inputs, so a changed info or a contentList that is not equal to the
        // previous one rebuilds the container lambda. Lists compare element by element, so cached
        // reuse depends on each child lambda comparing equal.
        return remember(info, contentList) {
            // Same first-match order as the single-argument overload, and each container renderer
            // receives the info together with the unchanged contentList.
            when (info) {
                is DCBoxInfo -> {
                    renderBoxElement(info, contentList)
                }

                is DCButtonInfo -> {
                    renderButtonElement(info, contentList)
                }
                is DCLinkInfo -> {
                    renderLinkElement(info, contentList)
                }
                is DCRowInfo -> {
                    renderRowElement(info, contentList)
                }
                is DCColumnInfo -> {
                    renderColumnElement(info, contentList)
                }
                is DCGridInfo -> {
                    renderGridElement(info, contentList)
                }
                is DCMeshAreaInfo -> {
                    renderMeshAreaElement(info, contentList)
                }
                else -> {
                    // Unsupported container type: renders nothing, only logs it
                    {
                        // The message text differs from the single-argument overload's, so the log
                        // shows which overload found no match.
                        DCLogger.log(LogLevel.Verbose) {
                            "[UICORE] XLeafElementBook ElementProvider not found [${info.model?.elementType}]"
                        }
                    }
                }
            }
        }
    }

}
