package router

import androidx.annotation.XmlRes
import interceptor.Interceptor

open class RouteConfig {

    /**
     * Default config supplies no arguments, no interceptors and no XML route file.
     */
    open fun getRouteArguments(): List<LinePayTarget> = emptyList()

    open fun getInterceptors(): List<Interceptor<*>> = emptyList()

    @XmlRes
    open fun getXmlResId(): Int? = null
}
