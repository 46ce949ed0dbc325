package navigation

/** How a route's activity is started: intent flags, request code and transition animations. */
class ActivityScope {
    var flags = 0
    var requestCode = -1
    var enterAnimRes = 0
    var exitAnimRes = 0
    var enterAnim: Int by ::enterAnimRes
    var exitAnim: Int by ::exitAnimRes

    @JvmName("replaceFlags")
    fun setFlags(flags: Int) {
        this.flags = flags
    }

    fun addFlags(flags: Int) {
        this.flags = this.flags or flags
    }
}
