package com.torlanix.retrofit.apiservice

/** Retrofit service of the tracking host (host.secondary); no endpoint is called yet. */
interface TrackService
