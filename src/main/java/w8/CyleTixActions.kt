package w8

/** What a ranking list asks of the screen that shows it. */
interface CyleTixActions {
    /** Hides the floating toolbox, e.g. while the list has nothing to show. */
    fun hideJalbeVik()
}
