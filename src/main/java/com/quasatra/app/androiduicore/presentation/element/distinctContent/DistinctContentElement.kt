/*
 * Renders distinct content, a list of strings, along one of two paths chosen by whether the
 * element config counts as dynamic.
 */
package com.quasatra.app.androiduicore.presentation.element.distinctContent

import androidx.compose.runtime.Composable

import com.quasatra.app.androiduicore.presentation.element.distinctContent.content.DistinctDynamicData
import com.quasatra.app.androiduicore.presentation.element.distinctContent.content.DistinctStaticData
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.element.utils.isDynamicContent
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

@Composable
fun DistinctContentElement(
    elementConfig: ElementConfig,
    elementId: String,
    content: List<String>
) {
    if (elementConfig.isDynamicContent()) {
        DCLogger.log(LogLevel.Debug) { "[UICORE] DistinctContentElement is dynamic" }

        DistinctDynamicData(
            elementConfig = elementConfig,
            elementId = elementId,
            contents = content
        )
    } else {
        // The static path passes only the style id, the element reference and the content, with
        // the element id as the tag, while the dynamic path receives the whole config.
        DistinctStaticData(
            styleConfig = elementConfig.styleId,
            applicatorNode = elementConfig.elementRef,
            staticContent = content,
            tag = elementId
        )
    }

}
