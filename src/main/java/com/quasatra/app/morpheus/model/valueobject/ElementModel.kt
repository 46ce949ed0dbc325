package com.quasatra.app.morpheus.model.valueobject

/** Base of every Design Cloud element model: type, shared properties key, data binding and visibility. */
abstract class ElementModel {
    abstract val elementType: String
    abstract val properties: String?
    abstract val dataSource: String?
    abstract val dataMapping: List<String>?
    abstract val visible: Boolean
    abstract val onAppear: OnAppear?
}
