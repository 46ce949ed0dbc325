package mvp

/** A view of the MVP screens, driven by a presenter of type [T]. */
interface BaseView<T>
