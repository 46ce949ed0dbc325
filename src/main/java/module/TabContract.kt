package module

/** The service a feature module is listed under (META-INF/services/module.Module). */
interface TabContract : Module
