/*
 * Binds QuestionInsertFragment's fully qualified class name to QuestionInsertRoute in the
 * RouteDestinationBuilder scope.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.web.QuestionInsertFragment

internal val registerQuestionInsertFragment: RouteDestinationBuilder.() -> Unit = {
    QuestionInsertFragment::class.java.name bind QuestionInsertRoute
}
