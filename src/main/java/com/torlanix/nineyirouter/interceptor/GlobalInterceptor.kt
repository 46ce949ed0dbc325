package com.torlanix.nineyirouter.interceptor

/** Marks an interceptor that runs for every route, not one named by a destination. */
interface GlobalInterceptor
