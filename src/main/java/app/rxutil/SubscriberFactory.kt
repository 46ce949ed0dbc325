package app.rxutil

/** The login screens' subscribers for API requests: the app's rxhelper.ObserverFactory. */
typealias SubscriberFactory = rxhelper.ObserverFactory
