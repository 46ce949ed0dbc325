package moduledata

/** A CMS module's data, typed by its settings [S] and the content [C] loaded for it. */
interface ModuleData<S, C>
