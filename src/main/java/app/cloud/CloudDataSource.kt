/*
 * Declares how cloud data is loaded and checked: queries run through an ApolloCall with a
 * Normalizer session and LoadOptions, and permission checks are keyed by a UUID. Loads and checks
 * return results wrapped in CloudOperation, while saveKeys and resolve act or return directly.
 */
package app.cloud

import apicall.ApolloCall
import graphql.ApolloResponse
import graphql.Operation
import loadoptions.LoadOptions
import store.DefaultCloudDataSource
import store.Normalizer
import storerequest.Request
import java.util.UUID

interface CloudDataSource {

    fun <D : Operation.Data, T, V : Operation.Variables> loadItems(
        query: Operation<D, T, V>,
        operations: ApolloCall<D>,
        session: Normalizer<CloudRecord>,
        loadOptions: LoadOptions
    ): CloudOperation<ApolloResponse<T>>

    fun getSessionFlow(): Normalizer<CloudRecord>

    fun getUserInfoFlow(): Normalizer<Map<String, Any>>

    fun <D : Operation.Data, T, V : Operation.Variables> checkMembership(query: Operation<D, T, V>, result: D, permissionResultKey: UUID): CloudOperation<Boolean>

    fun checkLoginState(permissionResultKey: UUID): CloudOperation<Boolean>

    fun getAllowedKeys(permissionResultKey: UUID): CloudOperation<Set<String>>

    fun saveKeys(keys: Set<String>)

    fun resolve(request: Request): Any
    companion object {
        // Shared default implementation
        @JvmField
        val DEFAULT: CloudDataSource = DefaultCloudDataSource()
    }
}
