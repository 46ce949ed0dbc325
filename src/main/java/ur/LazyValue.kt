package ur

/** A value built on first read and kept afterwards. */
class LazyValue<T>(initializer: () -> T) {
    val value: T by lazy(initializer)
}
