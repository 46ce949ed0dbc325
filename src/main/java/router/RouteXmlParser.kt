/*
 * Reads route definitions from an XML resource into builders and hands them, keyed by route name,
 * to a callback. loadRoutes skips ahead to the root element and visits each direct child, which
 * must be an activity or fragment element, making one builder for each. The children of each route
 * element go to parseRouteArgument or parseInterceptor, which read attributes through styled
 * arrays and append the results to the builder. One shared parser drives every level of
 * forEachChildElement, so a nested call must finish consuming its element before the outer loop
 * resumes. The parser is closed on every exit path.
 */
package router

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Xml
import androidx.annotation.XmlRes
import com.torlanix.nineyirouter.R
import com.torlanix.nineyirouter.routeargs.RouteArgument
import com.torlanix.nineyirouter.routeargs.RouteArgumentValidator
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import registry.RouteRegistry

class RouteXmlParser {

    fun loadRoutes(
        context: Context,
        @XmlRes xmlResId: Int,
        loadInto: (RouteRegistry) -> Unit
    ) {
        val res = context.resources
        val parser = res.getXml(xmlResId)
        // The XML resource parser is itself an AttributeSet, so attrs is the same cursor and reads
        // the attributes of whichever element the parser is on when it is used.
        val attrs = Xml.asAttributeSet(parser)
        try {
            var type: Int
            // This skips any leading text up to the root element. Reaching END_DOCUMENT first
            // means the resource has no element, and the check below rejects it.
            do {
                type = parser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("no start tag found")
            }
            // The values are the route builders made below, stored as Any.
            val nameToInfoSpecMap = mutableMapOf<String, Any>()
            // Class.forName runs on routeName below, so a missing name, or one that names no
            // loadable class, makes parsing throw.
            parser.forEachChildElement { subParser ->
                val routeName = subParser.getAttributeValue(null, "android:name")
                // A missing launchMode gives -1. The number is matched to a LaunchMode by value
                // below, and any value with no match, such as 7, also becomes Default.
                val launchModeInt = subParser.getAttributeUnsignedIntValue(
                    null,
                    "android:launchMode",
                    LaunchMode.Default.value
                )
                // Only activity elements carry a launch mode. Both builder kinds start with empty
                // argument, interceptor and route-argument collections, which the child loop
                // fills.
                val builder = when (subParser.name) {
                    "activity" -> ActivityBuilder(
                        routeName = routeName,
                        className = Class.forName(routeName).name,
                        launchMode = LaunchMode.values().firstOrNull { it.value == launchModeInt }
                            ?: LaunchMode.Default,
                        argumentValues = mutableMapOf(),
                        interceptorNames = mutableListOf(),
                        routeArguments = mutableListOf(),
                        xmlResId = xmlResId
                    )
                    "fragment" -> FragmentBuilder(
                        routeName = routeName,
                        className = Class.forName(routeName).name,
                        argumentValues = mutableMapOf(),
                        interceptorNames = mutableListOf(),
                        routeArguments = mutableListOf(),
                        xmlResId = xmlResId
                    )
                    else -> throw IllegalArgumentException("childElement " + subParser.name + " must be activity or fragment")
                }
                // Visits this route's direct children in document order, so arguments and
                // interceptors are added to the builder in that order.
                subParser.forEachChildElement { subSubParser ->
                    when (subSubParser.name) {
                        "argument" -> parseRouteArgument(
                            index = xmlResId,
                            resources = res,
                            set = attrs,
                            target = builder
                        )
                        "interceptor" -> parseInterceptor(
                            resources = res,
                            set = attrs,
                            target = builder
                        )
                        else -> throw IllegalArgumentException("subChildElement " + subParser.name + " must be argument or interceptor")
                    }
                }
                // If two elements share a route name, the later builder replaces the earlier one
                // in the map.
                nameToInfoSpecMap[builder.routeName] = builder
            }
            // Called once, and only after every element has been parsed without an exception.
            loadInto(ActionHandlerImpl(nameToInfoSpecMap))
        } finally {
            // Closing in finally releases the resource parser even when a malformed element
            // throws.
            parser.close()
        }
    }

    companion object {
        fun parseRouteArgument(
            index: Int,
            resources: Resources,
            set: AttributeSet,
            target: LinePayTarget
        ) {
            // Reads the NyRouteArgs attributes of the element the parser is on now, which is the
            // argument element being visited.
            val styledAttributes = resources.obtainAttributes(set, R.styleable.NyRouteArgs)
            val routeArgument = createRouteArgument(target, styledAttributes, resources, index)
            target.routeArguments.add(routeArgument)
            // Only arguments that have a default or are marked nullable are put into
            // argumentValues here. A required argument with no default is left out of that map but
            // still appears in routeArguments.
            if (routeArgument.hasDefaultValue || routeArgument.isNullable) {
                routeArgument.putIn(target.argumentValues)
            }
            // Recycling hands the TypedArray back to Resources, so it must not be read after this.
            styledAttributes.recycle()
        }

        fun parseInterceptor(
            resources: Resources,
            set: AttributeSet,
            target: LinePayTarget
        ) {
            val styledAttributes = resources.obtainAttributes(set, R.styleable.NyInterceptor)
            // An interceptor element without android:name is rejected, not registered with no
            // name.
            val interceptor = styledAttributes.getString(R.styleable.NyInterceptor_android_name)
                ?: throw IllegalArgumentException("Interceptor should indicate a name")

            // Names are added in the order the interceptor elements appear.
            target.interceptorNames.add(interceptor)
            styledAttributes.recycle()
        }

        fun createRouteArgument(
            target: LinePayTarget,
            array: TypedArray,
            resources: Resources,
            index: Int
        ): RouteArgument {
            // Both name and type are required. A missing name throws XmlPullParserException, while
            // a missing type throws IllegalArgumentException.
            val name = array.getString(R.styleable.NyRouteArgs_argsName)
                ?: throw XmlPullParserException("argument should have a name")

            // If the nullable attribute is absent, the argument is not nullable.
            val isNullable = array.getBoolean(
                R.styleable.NyRouteArgs_nullable,
                false
            )
            val type = array.getString(R.styleable.NyRouteArgs_argsType)
                ?: throw IllegalArgumentException("argument should have a type")

            var defaultValue =
                array.getString(R.styleable.NyRouteArgs_android_defaultValue)
            // The literal default "@name" stands for the route's own name, so for a route named
            // a.b.Screen the default becomes "a.b.Screen".
            if (defaultValue == "@name") {
                defaultValue = target.routeName
            }
            // The type is checked against the package that owns the XML resource, because index
            // here is the XML resource id. The check runs before any RouteArgument is built.
            RouteArgumentValidator.validate(type, resources.getResourcePackageName(index))
            // hasDefaultValue comes from the value after the @name replacement, so an absent
            // default gives false.
            return RouteArgument(
                name = name,
                type = type,
                isNullable = isNullable,
                defaultValue = defaultValue,
                packageName = resources.getResourcePackageName(index),
                hasDefaultValue = defaultValue != null
            )
        }

        /**
         * Visits only the direct children of the element the parser is on. It calls action for
         * each START_TAG one level deeper and returns at that element's own END_TAG. For example,
         * with the parser on the root at depth 1, innerDepth is 2: elements at depth 2 go to
         * action, a grandchild at depth 3 is skipped, and the root's END_TAG, reported at depth 1,
         * ends the loop.
         */
        fun XmlPullParser.forEachChildElement(action: (parser: XmlPullParser) -> Unit) {
            val innerDepth = depth + 1
            var currentDepth = 0
            while (true) {
                val type = next()
                // currentDepth is refreshed from depth on every event except END_DOCUMENT.
                // Returning needs an END_TAG below innerDepth, so a child's END_TAG, which sits at
                // depth innerDepth, keeps the loop going.
                if ((type == XmlPullParser.END_DOCUMENT || depth.also { currentDepth = it } < innerDepth) &&
                    type == XmlPullParser.END_TAG
                ) {
                    return
                }
                // action gets this same parser, so whatever it consumes, such as a nested
                // forEachChildElement over the child's subtree, is no longer seen by this loop.
                if (type == XmlPullParser.START_TAG && currentDepth <= innerDepth) {
                    action(this)
                }
            }
        }
    }

    /**
     * Launch mode codes for the android:launchMode attribute; value is compared with the number
     * read from the XML.
     */
    enum class LaunchMode(val value: Int) {
        ClearTop(0),
        ClearTopNewTask(1),
        NewTask(2),
        NewTaskClearTop(3),
        NewTaskClearTask(4),
        /**
         * Default is both the value used when the attribute is missing and the fallback for any
         * unknown code.
         */
        Default(-1);

        companion object
    }
}
