package app.loginmanagers

import android.app.Activity

/** Holds the activity the login screen loads its layout image with, once the host activity sets it. */
class ImageLoaderManager private constructor() {
    /** [a] is the host activity. */
    class LoaderHolder(@JvmField val a: Activity)

    var loaderHolder: LoaderHolder? = null

    companion object {
        private val INSTANCE = ImageLoaderManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
