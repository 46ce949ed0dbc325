package jsinterface

/** An object a page reaches under [name] (webcontroller.NyWebViewController.addJsInterface). */
open class JsInterface(val name: String)
