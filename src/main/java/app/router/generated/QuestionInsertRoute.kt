/*
 * Describes the QuestionInsertFragment route. It uses QuestionInsertFragmentArgs and lists
 * LoginInterceptor's class name as its only interceptor.
 */
package app.router.generated

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.QuestionInsertFragmentArgs
import routing.RouteSpec
import kotlin.reflect.KClass

/** Route spec for [QuestionInsertFragment]. */
object QuestionInsertRoute : RouteSpec {
    /**
     * The key ends in QuestionInsert, not the fragment's class name, so anything looking up this
     * route must use this exact string.
     */
    override val key: String = "com.torlanix.base.router.args.QuestionInsert"
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
    override val argsClass: KClass<*> = QuestionInsertFragmentArgs::class
}
