package brivanor.model

/** A message the member zone shows as a toast. */
data class ToastMessage(val message: String)
