package datetime

import com.torlanix.data.model.gson.TorlanixDate

/** A point in time, as epoch milliseconds. */
data class TimeInstant(val value: Long) {
    constructor(date: TorlanixDate) : this(date.time)

    val timestamp: Long get() = value
}
