package servicebridge

/** Holds the [Service] the app installs at start, giving modules the shop, member and auth token. */
class ServiceBridge private constructor() {
    var service: Service? = null

    interface Service {
        fun shopId(): Int
        fun memberId(): String
        fun authToken(): String?
    }

    companion object {
        private val instance = ServiceBridge()
        @JvmStatic fun getInstance(): ServiceBridge = instance
    }
}
