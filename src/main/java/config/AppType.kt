package config

/** The kind of shop app this build is: the standard shop, or the POYA chain's own app. */
enum class AppType { Standard, Poya }
