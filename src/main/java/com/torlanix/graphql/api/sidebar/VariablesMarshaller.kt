/*
 * Hands the sidebar query's eleven variables to an input field writer, each under its own field
 * name.
 */
package com.torlanix.graphql.api.sidebar

import j0.f_2 as InputFieldMarshaller
import j0.g_2 as InputFieldWriter

/**
 * Keeps a reference to one query, so marshal reads the query's fields when it is called, not when
 * this object is built.
 */
public class VariablesMarshaller(private val query: Android_getSidebarQuery): InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.c(query.shopId, "shopId")
        writer.c(query.locationId, "locationId")
        // Here the name comes first and the value second, the reverse of every other call in this
        // method.
        writer.writeString("serviceType", query.serviceType)
        writer.f(query.isMultiLayer, "isMultiLayer")
        writer.f(query.loadCyteroList, "loadCyteroList")
        writer.f(query.loadActivityList, "loadActivityList")
        writer.f(query.loadShopIntroduction, "loadShopIntroduction")
        writer.f(query.loadCmsSidebarInfo, "loadCmsSidebarInfo")
        writer.f(query.loadCategoryList, "loadCategoryList")
        writer.f(query.loadCouponList, "loadCouponList")
        writer.f(query.loadRewardPoingList, "loadRewardPoingList")
    }
}
