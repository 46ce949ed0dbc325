/*
 * Declares an empty `ApolloError` class that has no members or behaviour.
 */
package stability

class ApolloError
