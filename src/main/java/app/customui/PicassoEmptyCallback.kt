/*
 * A Picasso Callback whose success and error handlers do nothing.
 */
package app.customui

import com.squareup.picasso.Callback

class PicassoEmptyCallback : Callback {
    override fun onSuccess() {
    }

    override fun onError() {
    }
}
