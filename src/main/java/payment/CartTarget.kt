package payment

/** The payment types the pay web page hands to the app by name. */
enum class CartTarget { GooglePay, EasyWallet, AliPayHKEftPay, WechatPayHKEftPay }
