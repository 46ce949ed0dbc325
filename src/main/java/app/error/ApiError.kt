package app.error

/** Where an API error came from ([ApiErrorInfo], the API group) and in which feature ([Feature]); together with a code they make the code shown to the user. */
object ApiError {
    enum class ApiErrorInfo { CyteRo, O2OApi2 }

    enum class Feature { CouponOfflineUse }
}
