package app.graphql

/** A GraphQL variable that is either given ([present]) or left out of the request ([absent]). */
class GraphqlOptional<out T> private constructor(val value: T?, val isPresent: Boolean) {
    companion object {
        fun <T> present(value: T): GraphqlOptional<T> = GraphqlOptional(value, true)
        fun <T> absent(): GraphqlOptional<T> = GraphqlOptional(null, false)
    }
}
