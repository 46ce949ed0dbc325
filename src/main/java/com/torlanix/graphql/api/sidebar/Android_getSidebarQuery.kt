/*
 * Builds the sidebar GraphQL query and parses its response, which can hold up to seven independent
 * sections chosen by the load flags. Each flag becomes a Boolean variable that gates one top-level
 * field through @include in DOCUMENT, so a single request fetches only the sections asked for, and
 * the skipped ones come back as null properties of Data. Variables go out through
 * VariablesMarshaller built from this query, and Data.invoke walks the response through the nested
 * data classes. Each class pairs a private F array of field descriptors with a reader and a
 * marshaller that both follow F's order. The category section is a fixed five-level tree.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.int
import com.torlanix.graphql.api.ints
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str

/** The sidebar query; each load* flag asks for one section (cytero, activities, promotions, CMS links, categories, coupons, reward points). */
class Android_getSidebarQuery(
    val shopId: Int,
    val locationId: Int?,
    val serviceType: String?,
    val isMultiLayer: Boolean,
    val loadCyteroList: Boolean,
    val loadActivityList: Boolean,
    val loadShopIntroduction: Boolean,
    val loadCmsSidebarInfo: Boolean,
    val loadCategoryList: Boolean,
    val loadCouponList: Boolean,
    val loadRewardPoingList: Boolean,
) : GraphqlQuery<Android_getSidebarQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // All constructor values, flags included, reach the server through VariablesMarshaller;
    // shopId, isMultiLayer and every load flag are non-null in DOCUMENT, while locationId and
    // serviceType may be null.
    override val variablesMarshaller get() = VariablesMarshaller(this)

    // There is one property per top-level field, and each is nullable because its section may be
    // switched off by its load flag or be missing from the response.
    data class Data(
        val shopCyteRoList: List<ShopCyteRoList?>?,
        val activityList: List<ActivityList?>?,
        val shopIntroduction: ShopIntroduction?,
        val cmsSidebarInfo: CmsSidebarInfo?,
        val shopCategoryListV2: List<CategoryList?>?,
        val couponList: CouponList?,
        val rewardPointList: List<RewardPointList?>?,
    ) : Operation.Data {
        // Writes the sections back in F order: list sections go through a writer object per list,
        // and single objects delegate to their own marshaller, so a null section is written as a
        // null object.
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.list(F[0], shopCyteRoList, DataShopCyteRoListWriter)
            w.list(F[1], activityList, DataActivityListWriter)
            w.writeObject(F[2], shopIntroduction?.marshaller())
            w.writeObject(F[3], cmsSidebarInfo?.marshaller())
            w.list(F[4], shopCategoryListV2, ShopCategoryListV2Writer)
            w.writeObject(F[5], couponList?.marshaller())
            w.list(F[6], rewardPointList, DataRewardPointListWriter)
        }
        companion object {
            private val F = arrayOf(
                list("shopCyteRoList", mapOf("shopId" to arg("shopId")), "loadCyteroList"),
                list("activityList", mapOf("shopId" to arg("shopId")), "loadActivityList"),
                obj("shopIntroduction", mapOf("shopId" to arg("shopId")), "loadShopIntroduction"),
                obj("cmsSidebarInfo", mapOf("shopId" to arg("shopId")), "loadCmsSidebarInfo"),
                list("shopCategoryListV2", mapOf("shopId" to arg("shopId"), "locationId" to arg("locationId"), "serviceType" to arg("serviceType"), "isMultiLayer" to arg("isMultiLayer")), "loadCategoryList"),
                obj("couponList", mapOf("shopId" to arg("shopId")), "loadCouponList"),
                list("rewardPointList", mapOf("shopId" to arg("shopId")), "loadRewardPoingList"),
            )
            /**
             * Reads the seven sections in F order; the arguments line up positionally with the
             * Data constructor, so a change to the order of F or of the constructor parameters
             * must be made in both.
             */
            operator fun invoke(r: ResponseReader) = Data(
                r.objects(F[0]) { ShopCyteRoList.invoke(it) },
                r.objects(F[1]) { ActivityList.invoke(it) },
                r.obj(F[2]) { ShopIntroduction.invoke(it) },
                r.obj(F[3]) { CmsSidebarInfo.invoke(it) },
                r.objects(F[4]) { CategoryList.invoke(it) },
                r.obj(F[5]) { CouponList.invoke(it) },
                r.objects(F[6]) { RewardPointList.invoke(it) },
            )
        }
    }

    // One entry of shopCyteRoList: a shop id paired with its list of cytero items.
    data class ShopCyteRoList(val shopId: Int?, val cyteRoList: List<CyteRoList?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], shopId)
            w.list(F[1], cyteRoList, ShopCyteRoListWriter)
        }
        companion object {
            private val F = arrayOf(int("shopId"), list("cyteRoList"))
            operator fun invoke(r: ResponseReader) = ShopCyteRoList(
                r.readInt(F[0]),
                r.objects(F[1]) { CyteRoList.invoke(it) },
            )
        }
    }

    // A single cytero item whose id, name and image URL are all nullable.
    data class CyteRoList(val id: Int?, val name: String?, val imageUrl: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.writeString(F[2], imageUrl)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), str("imageUrl"))
            operator fun invoke(r: ResponseReader) = CyteRoList(r.readInt(F[0]), r.readString(F[1]), r.readString(F[2]))
        }
    }

    // promotionList here is a plain list of Int ids read with ints(), unlike the promotionList of
    // ShopIntroduction, which holds PromotionList objects.
    data class ActivityList(val activityId: Int?, val activityName: String?, val promotionList: List<Int?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], activityId)
            w.writeString(F[1], activityName)
            w.list(F[2], promotionList, PromotionListWriter)
        }
        companion object {
            private val F = arrayOf(int("activityId"), str("activityName"), list("promotionList"))
            operator fun invoke(r: ResponseReader) = ActivityList(r.readInt(F[0]), r.readString(F[1]), r.ints(F[2]))
        }
    }

    // Holds the promotions listed in the shop introduction as PromotionList objects.
    data class ShopIntroduction(val promotionList: List<PromotionList?>?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.list(F[0], promotionList, ShopIntroductionWriter) }
        companion object {
            private val F = arrayOf(list("promotionList"))
            operator fun invoke(r: ResponseReader) = ShopIntroduction(r.objects(F[0]) { PromotionList.invoke(it) })
        }
    }

    // Start and end times are kept as the strings received, with no parsing.
    data class PromotionList(val id: Int?, val name: String?, val startDateTime: String?, val endDateTime: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.writeString(F[2], startDateTime)
            w.writeString(F[3], endDateTime)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), str("startDateTime"), str("endDateTime"))
            operator fun invoke(r: ResponseReader) = PromotionList(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
            )
        }
    }

    /** [attributes] is the CMS sidebar settings as JSON. */
    data class CmsSidebarInfo(val attributes: String?, val customLinkList: List<CustomLinkList?>?) {
        /**
         * attributes is written back as the same raw string; nothing here parses it.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], attributes)
            w.list(F[1], customLinkList, CustomLinkListMenuWriter)
        }
        companion object {
            private val F = arrayOf(str("attributes"), list("customLinkList"))
            operator fun invoke(r: ResponseReader) = CmsSidebarInfo(
                r.readString(F[0]),
                r.objects(F[1]) { CustomLinkList.invoke(it) },
            )
        }
    }

    // A custom link with its children; CmsSidebarInfo and CustomLinkList give a two-level link
    // menu, since ChildList selects no childList of its own in DOCUMENT.
    data class CustomLinkList(val title: String?, val url: String?, val childList: List<ChildList?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], title)
            w.writeString(F[1], url)
            w.list(F[2], childList, CustomLinkListWriter)
        }
        companion object {
            private val F = arrayOf(str("title"), str("url"), list("childList"))
            operator fun invoke(r: ResponseReader) = CustomLinkList(
                r.readString(F[0]),
                r.readString(F[1]),
                r.objects(F[2]) { ChildList.invoke(it) },
            )
        }
    }

    data class ChildList(val title: String?, val url: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], title); w.writeString(F[1], url) }
        companion object {
            private val F = arrayOf(str("title"), str("url"))
            operator fun invoke(r: ResponseReader) = ChildList(r.readString(F[0]), r.readString(F[1]))
        }
    }

    // Top level of the category tree from shopCategoryListV2. CategoryList, ChildList1, ChildList2
    // and ChildList3 each hold an id, a name and the next level's childList, and ChildList4 ends
    // the chain, mirroring the four nested childList selections in DOCUMENT. Categories below the
    // fifth level are never requested, so adding a level means extending both DOCUMENT and this
    // chain.
    data class CategoryList(val id: Int?, val name: String?, val childList: List<ChildList1?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.list(F[2], childList, ChildListsWriter)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), list("childList"))
            operator fun invoke(r: ResponseReader) = CategoryList(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.objects(F[2]) { ChildList1.invoke(it) },
            )
        }
    }

    // Second level of the category tree; it reads its ChildList2 children with the same id, name,
    // childList order.
    data class ChildList1(val id: Int?, val name: String?, val childList: List<ChildList2?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.list(F[2], childList, AsCategoryListItemsWriter)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), list("childList"))
            operator fun invoke(r: ResponseReader) = ChildList1(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.objects(F[2]) { ChildList2.invoke(it) },
            )
        }
    }

    // Third level; same three fields, with children read as ChildList3.
    data class ChildList2(val id: Int?, val name: String?, val childList: List<ChildList3?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.list(F[2], childList, AsMultiLayerCategoryListItemsWriter)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), list("childList"))
            operator fun invoke(r: ResponseReader) = ChildList2(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.objects(F[2]) { ChildList3.invoke(it) },
            )
        }
    }

    // Fourth level; its children are ChildList4, the last level.
    data class ChildList3(val id: Int?, val name: String?, val childList: List<ChildList4?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], name)
            w.list(F[2], childList, ChildList3sWriter)
        }
        companion object {
            private val F = arrayOf(int("id"), str("name"), list("childList"))
            operator fun invoke(r: ResponseReader) = ChildList3(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.objects(F[2]) { ChildList4.invoke(it) },
            )
        }
    }

    // Fifth and last level, with only id and name, because DOCUMENT selects no childList here.
    data class ChildList4(val id: Int?, val name: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], id); w.writeString(F[1], name) }
        companion object {
            private val F = arrayOf(int("id"), str("name"))
            operator fun invoke(r: ResponseReader) = ChildList4(r.readInt(F[0]), r.readString(F[1]))
        }
    }

    // couponList is an object that wraps feeds rather than a list itself, so Data reads it with
    // obj() and the coupons sit one level down.
    data class CouponList(val feeds: List<Feed?>?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.list(F[0], feeds, CouponListWriter) }
        companion object {
            private val F = arrayOf(list("feeds"))
            operator fun invoke(r: ResponseReader) = CouponList(r.objects(F[0]) { Feed.invoke(it) })
        }
    }

    // One coupon feed; its start and end times stay strings as received.
    data class Feed(val id: Int?, val title: String?, val startDateTime: String?, val endDateTime: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], title)
            w.writeString(F[2], startDateTime)
            w.writeString(F[3], endDateTime)
        }
        companion object {
            private val F = arrayOf(int("id"), str("title"), str("startDateTime"), str("endDateTime"))
            operator fun invoke(r: ResponseReader) = Feed(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
            )
        }
    }

    // A reward point entry; point is read as a nullable Int.
    data class RewardPointList(val id: Int?, val title: String?, val point: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], title)
            w.writeInt(F[2], point)
        }
        companion object {
            private val F = arrayOf(int("id"), str("title"), int("point"))
            operator fun invoke(r: ResponseReader) = RewardPointList(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readInt(F[2]),
            )
        }
    }

    companion object {
        val DOCUMENT = "query Android_getSidebar(\$shopId: Int!, \$locationId: Int, \$serviceType: String, \$isMultiLayer: Boolean!, \$loadCyteroList: Boolean!, \$loadActivityList: Boolean!, \$loadShopIntroduction: Boolean!, \$loadCmsSidebarInfo: Boolean!, \$loadCategoryList: Boolean!, \$loadCouponList: Boolean!, \$loadRewardPoingList: Boolean!) { shopCyteRoList(shopId: \$shopId) @include(if: \$loadCyteroList) { shopId cyteRoList { id name imageUrl } } activityList(shopId: \$shopId) @include(if: \$loadActivityList) { activityId activityName promotionList } shopIntroduction(shopId: \$shopId) @include(if: \$loadShopIntroduction) { promotionList { id name startDateTime endDateTime } } cmsSidebarInfo(shopId: \$shopId) @include(if: \$loadCmsSidebarInfo) { attributes customLinkList { title url childList { title url } } } shopCategoryListV2(shopId: \$shopId, locationId: \$locationId, serviceType: \$serviceType, isMultiLayer: \$isMultiLayer) @include(if: \$loadCategoryList) { id name childList { id name childList { id name childList { id name childList { id name } } } } } couponList(shopId: \$shopId) @include(if: \$loadCouponList) { feeds { id title startDateTime endDateTime } } rewardPointList(shopId: \$shopId) @include(if: \$loadRewardPoingList) { id title point } }"
    }
}
