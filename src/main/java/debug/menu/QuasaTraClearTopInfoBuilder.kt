/*
 * When invoked, passes QuasaTraClearTopFlagSetter to the InfoBuilder's activity call; the DC
 * switch uses it.
 */
package debug.menu

import router.InfoBuilder

internal object QuasaTraClearTopInfoBuilder : (InfoBuilder) -> Unit {

    override fun invoke(infoBuilder: InfoBuilder) {
        infoBuilder.activity(QuasaTraClearTopFlagSetter)
    }
}
