/*
 * Declares the wallet's HTTP endpoints as a Retrofit interface, with each suspend method mapped to
 * one relative path resolved against the base URL of the Retrofit instance that builds it. Every
 * method returns a Response, so callers check the status and body themselves instead of catching
 * HTTP error exceptions. User-scoped calls take the N1-ACCESS-TOKEN header and the user id as a
 * path segment. The three creation calls for payments, stored values and payment codes also take
 * an N1-IDEMPOTENCY-KEY header. The login, settings, theme, pending-payment and wallet-transaction
 * calls carry no token header here.
 */
package com.garravio.sdk.wallet

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Implementations come from Retrofit.create, and the interface itself holds no state.
 */
interface WalletApi2 {

  /**
   * Starts a login flow; submitLoginIntent later posts to the same collection under a single
   * intent's id.
   */
  @POST("login-intents")
  suspend fun startLoginIntent(@Body body: LoginIntentRequest): Response<LoginIntentData>

  @POST("users/multipass-login")
  suspend fun multipassLogin(@Body body: MultipassLoginRequest): Response<LoginResponse>

  /**
   * Retrofit URL-encodes the path value, so an id containing slashes stays one segment.
   */
  @POST("login-intents/{login-intent-id}")
  suspend fun submitLoginIntent(@Path("login-intent-id") loginIntentId: String, @Body body: LoginIntentSubmitRequest): Response<LoginResponse>

  /**
   * Settings and theme decode into the same WalletState and InstalmentStatus types that the verify
   * fragment observes.
   */
  @GET("settings")
  suspend fun getSettings(): Response<WalletState>

  @GET("theme")
  suspend fun getTheme(): Response<InstalmentStatus>

  /**
   * The body is serialized by whichever converter is configured on the Retrofit instance.
   */
  @POST("users/{user-uuid}/payment-methods")
  suspend fun addPaymentMethod(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Body paymentData: PaymentMethodRequest
  ): Response<PaymentMethodResponse>

  @GET("users/{user-uuid}")
  suspend fun getUser(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String
  ): Response<UserResponse>

  /**
   * With Response<Unit>, only the status code carries the outcome, and any body is discarded.
   */
  @POST("users/{user-uuid}/verifications")
  suspend fun createVerification(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Body body: VerificationRequest
  ): Response<Unit>

  @POST("users/{user-uuid}/verifications/verify")
  suspend fun verifyCode(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Body body: VerifyCodeRequest
  ): Response<Unit>

  /**
   * Voiding is a POST with a grant payload in the body, not a DELETE.
   */
  @POST("users/{user-uuid}/payment-methods/{payment-method-id}/void")
  suspend fun voidPaymentMethod(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Path("payment-method-id") paymentMethodId: String,
    @Body body: GrantPayload
  ): Response<Unit>

  /**
   * The header order here is key, then token, the reverse of createStoredValue. Both are Strings,
   * so a call with the two swapped still compiles.
   */
  @POST("users/{user-uuid}/payments")
  suspend fun createPayment(
    @Header("N1-IDEMPOTENCY-KEY") idempotencyKey: String,
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Body body: PaymentRequest
  ): Response<PaymentResponse>

  @POST("users/{user-uuid}/stored-values")
  suspend fun createStoredValue(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Header("N1-IDEMPOTENCY-KEY") idempotencyKey: String,
    @Path("user-uuid") userId: String,
    @Body body: StoredValueRequest
  ): Response<StoredValueResponse>

  @POST("users/{user-uuid}/payment-methods/{payment-method-id}/set-default")
  suspend fun setDefaultPaymentMethod(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Path("payment-method-id") paymentMethodId: String,
    @Body body: PayTypeData
  ): Response<Unit>

  /**
   * All three query values are non-null Strings. Retrofit leaves out a query parameter only when
   * its value is null, so all three are always sent.
   */
  @GET("users/{user-uuid}/payment-methods")
  suspend fun getPaymentMethods(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Query("payType") payType: String,
    @Query("scope") scope: String,
    @Query("amount") amount: String
  ): Response<PaymentMethodsResponse>

  /**
   * The only lookup here that is keyed by a code query value with no user id.
   */
  @GET("pending-payments")
  suspend fun getPendingPayments(@Query("code") code: String): Response<PendingPaymentResponse>

  /**
   * The amount travels as a String query value, as it does in getPaymentMethods.
   */
  @GET("users/{user-uuid}/payment-methods/{payment-method-id}")
  suspend fun getPaymentMethod(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Path("payment-method-id") paymentMethodId: String,
    @Query("amount") amount: String
  ): Response<PaymentMethodDetail>

  @GET("users/{user-uuid}/recommendations")
  suspend fun getRecommendations(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Query("transactionType") transactionType: String,
    @Query("source") source: String
  ): Response<RecommendationResponse>

  /**
   * Same order as createStoredValue: token, then key.
   */
  @POST("users/{user-uuid}/payment-codes")
  suspend fun createPaymentCode(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Header("N1-IDEMPOTENCY-KEY") idempotentKey: String,
    @Path("user-uuid") userId: String,
    @Body body: PaymentCodeRequest
  ): Response<PaymentCodeResponse>

  /**
   * Create uses POST, while update and reset use PUT with the same PasscodeUpdateRequest body.
   */
  @POST("users/{user-uuid}/transaction-passcodes")
  suspend fun createPasscode(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Body body: PasscodeCreateRequest
  ): Response<Unit>

  @PUT("users/{user-uuid}/transaction-passcodes")
  suspend fun updatePasscode(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Body body: PasscodeUpdateRequest
  ): Response<Unit>

  @PUT("users/{user-uuid}/transaction-passcodes/reset")
  suspend fun resetPasscode(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Body body: PasscodeUpdateRequest
  ): Response<Unit>

  /**
   * Unlike requestPasscodeVerification, this returns a GrantResponse body, as grantVerification
   * does.
   */
  @POST("users/{user-uuid}/transaction-passcodes/confirm-verification")
  suspend fun confirmVerification(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Body body: VerifyCodeRequest
  ): Response<GrantResponse>

  @POST("users/{user-uuid}/grant")
  suspend fun grantVerification(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Body body: GrantRequest
  ): Response<GrantResponse>

  /**
   * Takes the same VerificationRequest as createVerification, but on the passcode path.
   */
  @POST("users/{user-uuid}/transaction-passcodes/request-verification")
  suspend fun requestPasscodeVerification(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Body body: VerificationRequest
  ): Response<Unit>

  @GET("users/{user-uuid}/transactions")
  suspend fun getTransactions(
    @Header("N1-ACCESS-TOKEN") authToken: String,
    @Path("user-uuid") userId: String,
    @Query("idType") idType: String,
    @Query("id") id: String
  ): Response<TransactionsResponse>

  /** The payment methods the merchant [merchantId] offers in the session [sessionToken], named in [language]. */
  @GET("merchants/{merchant-id}/payment-methods")
  suspend fun getMerchantPaymentMethods(
    @Header("N1-ACCESS-TOKEN") sessionToken: String,
    @Path("merchant-id") merchantId: String,
    @Query("language") language: String,
    @Query("country") country: String,
    @Query("currentCountry") currentCountry: String
  ): Response<PaymentMethodsResponse>

  /** The wallet's transactions between the two dates, a page at a time: [continuation] is where the last page ended. */
  @GET("wallets/{wallet-id}/transactions")
  suspend fun getWalletTransactions(
    @Path("wallet-id") walletId: String,
    @Query("startDate") startDate: String,
    @Query("endDate") endDate: String,
    @Query("continuation") continuation: String
  ): Response<List<TransactionsResponse>>
}
