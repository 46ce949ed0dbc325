/*
 * Returns getVideoDetail's result for a video ID unchanged, bypassing ApiResponseHandler.
 */
package app.api2

suspend fun VideoDetailCall(videoId: Int) =
    WebApiClient.getWebApiService().getVideoDetail(videoId)
