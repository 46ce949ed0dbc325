/*
 * Declares private host names for dev and prod, a static resource base path with per-environment
 * suffixes, config API paths built by appending to PATH_CONFIG, and two script paths.
 */
package com.quasatra.app.morpheus.core.infraservice

private const val DEV_STATIC_RESOURCE_HOST_NAME = "https://static.qa.vendor-dev.example"
private const val DEV_FTS_HOST_NAME = "https://fts-api.qa.vendor-dev.example"
private const val PROD_STATIC_RESOURCE_HOST_NAME = "https://static.appvendor.example"
private const val PROD_FTS_HOST_NAME = "https://fts-api.appvendor.example"

private const val PATH_RESOURCE = "/design-cloud/static/userSite/resource"
/**
 * The qa, pp and prod suffixes name environments for resource paths, while hosts are declared only
 * for dev and prod.
 */
private const val PATH_RESOURCE_DEV_ENV = "/qa"
private const val PATH_RESOURCE_PP_ENV = "/pp"
private const val PATH_RESOURCE_PROD_ENV = "/prod"

private const val PATH_CONFIG = "/api/v1/config"
private const val PATH_INIT = PATH_CONFIG + "/init"
private const val PATH_PAGE_RELATED = PATH_CONFIG + "/page/related"
private const val PATH_COMPONENT_RELATED = PATH_CONFIG + "/component/related"
/**
 * Concatenation happens at compile time, so this resolves to "/api/v1/config/page/related/tags"
 * and PATH_INIT to "/api/v1/config/init".
 */
private const val PATH_PAGE_TAG_RELATED = "$PATH_PAGE_RELATED/tags"

// 取得 app 的所有 route 資訊
private const val PATH_ROUTE_LIST = PATH_CONFIG + "/route/list"

// 取得 app 的指定 route view 頁面資訊
private const val PATH_ROUTE_VIEW = PATH_CONFIG + "/route/view"

// 取得指定 URL 對應到 app 內哪個 route 頁面的資訊
private const val PATH_ROUTE_MATCHED = PATH_CONFIG + "/route/matched-route"

// JS 腳本路徑
private const val JMESPATH_JS_SCRIPT = "/latest/jmespath-app.js"
private const val ROUTE_PATH_JS_SCRIPT = "/latest/route-path-app.js"
