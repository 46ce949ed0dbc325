package app.apiresponse

import retrofit2.HttpException
import retrofit2.Response

/** The body of a successful response (null when empty); an unsuccessful one throws HttpException. */
fun <T> Response<T>.checkApiResponse(): T? = if (isSuccessful) body() else throw HttpException(this)
