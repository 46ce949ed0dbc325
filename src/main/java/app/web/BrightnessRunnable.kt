/*
 * Applies a fixed brightness through the owner's helper, skipping null helpers.
 */
package app.web

class BrightnessRunnable(private val owner: BrightnessViewModel, private val brightness: Float) :
    Runnable {
    override fun run() {
        owner.brightnessHelper.value?.setBrightness(brightness)
    }
}
