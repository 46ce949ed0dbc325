package uistate

/** Outcome of uploading the member photo. */
data class PhotoUploadResult(val success: Boolean)
