/*
 * Runs an anonymous OAuth sign-in on AppAuth, with a device-code and pairing flow.
 * ensureAuthConfig must run first, through refreshSession, fetchAuthResponse or
 * fetchRegistrationResponse. It replaces the AuthorizationService and puts a service configuration
 * into the shared AuthStateManager, either from static endpoint values or from a fetched discovery
 * document. After that, token requests (owner grant or device code) go through the
 * AuthorizationService, and their callback writes the outcome back into AuthStateManager.
 * Device-handle, grant and pairing calls go through AuthApi clients built from endpoint URLs in
 * the stored discovery document, and each nullable response is turned into a Result.
 */
package com.taldevo.webphone.backend.auth

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import auth.model.AuthorizationError as AuthError
import auth.model.AuthPairRequest
import auth.model.AuthPairResponse
import auth.model.DeviceHandleRequest
import auth.model.DeviceHandleResponse
import auth.model.GrantDeviceCodeRequest
import auth.model.GrantDeviceCodeResponse
import auth.model.LoginResult
import auth.model.NonNullAuthPairResponse
import auth.model.NonNullDeviceHandleResponse
import com.taldevo.webphone.backend.AuthorizationError
import com.taldevo.webphone.backend.Result
import com.taldevo.webphone.session.AuthorizationServiceFactory
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger2
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationServiceDiscovery
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.json.JSONException
import app.url.UrlProviderFactory

/**
 * Keeps no tokens itself: every read and write of auth state goes through the AuthStateManager
 * singleton, which other holders of that singleton also see.
 */
class AnonymousAuthHelper(val context: Context) : AuthSession {
    /**
     * Supplies client id, endpoint URIs, discovery URI and the connection builder, which is used
     * both for discovery and for the AuthorizationService.
     */
    private val config = AuthConfiguration.getInstance(
        context,
        UrlProviderFactory().create(context),
    )
    /**
     * Null until resetAuthService runs inside ensureAuthConfig, and set back to null by dispose,
     * so token requests need ensureAuthConfig to have run since the last dispose.
     */
    private var authService: AuthorizationService? = null
    private val authStateManager = AuthStateManager.getInstance(context)

    /**
     * Read again on each access and throws IllegalStateException when the configuration has no
     * client id, so every request builder here can throw.
     */
    private val clientId get() =
        config.clientId ?: throw java.lang.IllegalStateException("Client id is null")

    /**
     * Needs a discovery document already stored in the current auth state; it does not fetch one.
     * NotConfigured and NoDiscoveryDoc from getServiceConfiguration are passed through unchanged,
     * and an unresolvable URL gives NoDeviceAuthPoint.
     */
    private fun getAuthEndpointClient(): Result<AuthApi, AuthError> {
        val discoverResult = getServiceConfiguration()
        Logger2.logDebug(TAG, "getClientWithAuthEndpoint: $discoverResult")
        return when (discoverResult) {
            is Result.Failure -> discoverResult
            is Result.Success -> {
                resolveDeviceAuthUrl(discoverResult.data)?.let {
                    Result.Success(AnonymousAuthClientFactory.createClient(context, it))
                } ?: run {
                    Logger2.logError("TAG", "no auth endpoint")
                    Result.Failure(AuthError.NoDeviceAuthPoint)
                }
            }
        }
    }

    /**
     * Same shape as getAuthEndpointClient, but for the token endpoint; a missing URL gives
     * NoTokenEndPoint.
     */
    private fun getTokenEndpointClient(): Result<AuthApi, AuthError> {
        val discoverResult = getServiceConfiguration()
        Logger2.logDebug(TAG, "getClientWithTokenEndpoint: $discoverResult")
        return when (discoverResult) {
            is Result.Failure -> discoverResult
            is Result.Success -> {
                resolveTokenUrl(discoverResult.data)?.let {
                    Result.Success(AnonymousAuthClientFactory.createClient(context, it))
                } ?: run {
                    Logger2.logError("TAG", "no token endpoint")
                    Result.Failure(AuthError.NoTokenEndPoint)
                }
            }
        }
    }

    /**
     * A configured device authorization URI takes precedence; otherwise the URL is read by key
     * from the raw discovery JSON. A missing key makes JSONObject.get throw JSONException, and a
     * bad URL throws MalformedURLException; both are logged and give null.
     */
    private fun resolveDeviceAuthUrl(discoveryDoc: AuthorizationServiceDiscovery): URL? {
        try {
            return config.deviceAuthorizationEndpointUri?.let { URL(it.toString()) }
                ?: run { URL(discoveryDoc.docJson.get(PROP_DEVICE_AUTH_ENDPOINT).toString()) }
        } catch (e: MalformedURLException) {
            Logger2.logErrorWithException(TAG, "Failed to construct token endpoint URL", e)
        } catch (e: JSONException) {
            Logger2.logErrorWithException(TAG, "Failed to get device auth endpoint URL", e)
        }
        return null
    }

    /**
     * Used only by fetchDiscoveryDocument, which runs only after ensureAuthConfig has found a
     * non-null discovery URI, so the throw is not reached on that path.
     */
    private val discoveryUri: Uri get() =
        config.discoveryUri ?: throw java.lang.IllegalStateException("Discovery uri is null")
    /**
     * Read only when building the static configuration, so a missing registration URI fails only
     * on that path.
     */
    private val registrationEndpointUri: Uri get() =
        config.registrationEndpointUri ?: throw java.lang.IllegalStateException("Registration endpoint uri is null")

    /**
     * A configured token URI takes precedence over the discovery document's token endpoint; only a
     * malformed URL is caught, giving null.
     */
    private fun resolveTokenUrl(discoveryDoc: AuthorizationServiceDiscovery): URL? {
        try {
            return config.tokenEndpointUri?.let { URL(config.tokenEndpointUri.toString()) }
                ?: run { URL(discoveryDoc.tokenEndpoint.toString()) }
        } catch (e: MalformedURLException) {
            Logger2.logErrorWithException(TAG, "Failed to construct token endpoint URL", e)
        }
        return null
    }

    /**
     * Throws when the static-configuration path runs without a token URI.
     */
    private val tokenEndpointUri: Uri get() =
        config.tokenEndpointUri
            ?: throw java.lang.IllegalStateException("Token endpoint uri is null")

    /**
     * Suspends until AppAuth calls the listener; the fetched configuration is stored in
     * AuthStateManager by the listener, not returned, so success carries only Unit.
     */
    private suspend fun fetchDiscoveryDocument(): Result<Unit, AuthorizationError> {
        return suspendCoroutine { continuation ->
            AuthorizationServiceConfiguration.fetchFromUrl(
                discoveryUri,
                DiscoveryListener(continuation, helper = this),
                config.connectionBuilder,
            )
        }
    }

    /**
     * On success it replaces the whole auth state with a fresh AuthState holding only the new
     * configuration, so earlier tokens are dropped. A null config with no exception makes
     * createAuthState throw inside the callback.
     */
    private class DiscoveryListener(
        private val continuation: Continuation<Result<Unit, AuthorizationError>>,
        private val helper: AnonymousAuthHelper,
    ) : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
        override fun onFetchConfigurationCompleted(
            config: AuthorizationServiceConfiguration?,
            ex: AuthorizationException?,
        ) {
            if (ex != null) {
                Logger2.logError(TAG, "Failed to retrieve discovery document $ex")
                continuation.resume(Result.Failure(AuthorizationError(ex)))
            } else {
                Logger2.logInfo(TAG, "Discovery document retrieved")
                helper.authStateManager.updateState(helper.createAuthState(config))
                continuation.resume(Result.Success(Unit))
            }
        }
    }

    /**
     * Maps a failed device-code poll: an authorization-pending error becomes Pending so the caller
     * can poll again, and every other error, network failures included, becomes
     * Failure(AuthorizationFailed).
     */
    private fun toPollResult(error: AuthorizationError): LoginResult<Unit, AuthError> {
        return if (AuthStateManager.isAuthorizationPending(error.exception)) {
            Logger2.logDebug(TAG, "Authorization pending.")
            LoginResult.Pending
        } else if (AuthStateManager.isNetworkFailure(error.exception)) {
            Logger2.logErrorWithException(TAG, AuthError.ClockNotMatching.message, error.exception)
            LoginResult.Failure(AuthError.AuthorizationFailed)
        } else {
            AuthError.AuthorizationFailed.let {
                Logger2.logErrorWithException(TAG, "onTokenRequestCompleted ${it.message}", error.exception)
                LoginResult.Failure(it)
            }
        }
    }

    /**
     * A response counts only when it carries both codes; a null response or either code missing
     * gives InvalidResponse.
     */
    private fun toDeviceHandle(response: DeviceHandleResponse?): Result<NonNullDeviceHandleResponse, AuthError> =
        when (response) {
            null -> {
                Logger2.logError(TAG, "invalid response, data is null")
                Result.Failure(AuthError.InvalidResponse)
            }
            else -> {
                val userCode = response.userCode
                val deviceCode = response.deviceCode
                if (deviceCode == null || userCode == null) {
                    Logger2.logError(TAG, "invalid response, no device or user code")
                    Result.Failure(AuthError.InvalidResponse)
                } else {
                    Result.Success(NonNullDeviceHandleResponse(userCode = userCode, deviceCode = deviceCode))
                }
            }
        }

    /**
     * A null response or missing sId gives InvalidResponse; otherwise the sid string alone is
     * returned.
     */
    private fun toDeviceSid(response: GrantDeviceCodeResponse?): Result<String, AuthError> =
        when (response) {
            null -> {
                Logger2.logError(TAG, "invalid response, data is null")
                Result.Failure(AuthError.InvalidResponse)
            }
            else -> {
                val sid = response.sId
                if (sid == null) {
                    Logger2.logError(TAG, "invalid response, no sid")
                    Result.Failure(AuthError.InvalidResponse)
                } else {
                    Result.Success(sid)
                }
            }
        }

    /**
     * Both ownerSid and accountId are required; if either is absent the whole response is rejected
     * as InvalidResponse.
     */
    private fun toPairResult(response: AuthPairResponse?): Result<NonNullAuthPairResponse, AuthError> =
        when (response) {
            null -> {
                Logger2.logError(TAG, "invalid response, data is null")
                Result.Failure(AuthError.InvalidResponse)
            }
            else -> {
                val ownerSid = response.ownerSid
                val accountId = response.accountId
                if (ownerSid == null || accountId == null) {
                    Logger2.logError(TAG, "invalid response, no account id/owner sid")
                    Result.Failure(AuthError.InvalidResponse)
                } else {
                    Logger2.logInfo(TAG, "pairing, successful result")
                    Result.Success(
                        NonNullAuthPairResponse(
                            ownerSid = ownerSid,
                            accountId = accountId,
                        ),
                    )
                }
            }
        }

    /**
     * The callback first records the response or exception in AuthStateManager and only then
     * resumes, so state is updated before the caller continues. Success may carry a null
     * TokenResponse.
     */
    private suspend fun performTokenRequest(
        request: TokenRequest,
    ): Result<TokenResponse?, AuthorizationError> {
        return suspendCancellableCoroutine { continuation ->
            val callback = object : AuthorizationService.TokenResponseCallback {
                override fun onTokenRequestCompleted(
                    tokenResponse: TokenResponse?,
                    ex: AuthorizationException?,
                ) {
                    authStateManager.updateFromAuthorization(tokenResponse, ex)

                    if (ex != null) {
                        continuation.resume(Result.Failure(AuthorizationError(ex)))
                    } else {
                        continuation.resume(Result.Success(tokenResponse))
                    }
                }
            }
            // If client authentication cannot be built, the continuation is cancelled with that
            // exception, so the caller's coroutine ends exceptionally instead of getting a Failure
            // result.
            try {
                val clientAuthentication: ClientAuthentication =
                    authStateManager.current.clientAuthentication
                authService?.performTokenRequest(request, clientAuthentication, callback)
            } catch (ex: ClientAuthentication.UnsupportedAuthenticationMethod) {
                Logger2.logDebug(
                    TAG,
                    "Token request cannot be made, client authentication for the token "
                        + "could not be constructed (" + ex + ")",
                )
                continuation.cancel(ex)
            }
        }
    }

    /**
     * Compares the account id stored in AuthStateManager with the expected one. For example,
     * stored "a1" against expected "a2" logs UnexpectedAccount, calls cancelPending, which drops
     * the new tokens, and reports AuthorizationFailed.
     */
    private fun verifyAccountId(accountId: String): LoginResult<Unit, AuthError> {
        return if (!getBaseUrl().contentEquals(accountId)) {
            AuthError.UnexpectedAccount.let {
                Logger2.logError(TAG, it.message)
                cancelPending()
                LoginResult.Failure(AuthError.AuthorizationFailed)
            }
        } else {
            Logger2.logDebug(TAG, "onTokenRequestCompleted")
            LoginResult.Success(Unit)
        }
    }

    /**
     * The previous service is disposed before a new one is created, so only one instance is alive;
     * ensureAuthConfig calls this even when a configuration already exists.
     */
    private fun resetAuthService() {
        Logger2.logInfo(TAG, "Discarding existing AuthService instance")
        authService?.dispose()
        authService = createAuthService()
    }

    /**
     * Returns NotConfigured before any configuration is stored. It returns NoDiscoveryDoc when the
     * configuration was built from static endpoint values, because no discovery document was
     * fetched for it.
     */
    private fun getServiceConfiguration(): Result<AuthorizationServiceDiscovery, AuthError> {
        val authState = authStateManager.current
        val config = authState.authorizationServiceConfiguration
            ?: return Result.Failure(AuthError.NotConfigured)
        val discoveryDoc = config.discoveryDoc
            ?: return Result.Failure(AuthError.NoDiscoveryDoc)
        return Result.Success(discoveryDoc)
    }

    /**
     * Has three outcomes: an existing configuration is kept, static values are used when there is
     * no discovery URI, and otherwise the discovery document is fetched over the network.
     */
    private suspend fun ensureAuthConfig(): Result<Unit, AuthorizationError> {
        Logger2.logInfo(TAG, "Initializing AppAuth")
        resetAuthService()

        if (authStateManager.current.authorizationServiceConfiguration != null) {
            // configuration is already created, skip to client initialization
            Logger2.logInfo(TAG, "auth config already established")
            return Result.Success(Unit)
        }

        // if we are not using discovery, build the authorization service configuration directly
        // from the static configuration values.
        if (config.discoveryUri == null) {
            // Each of the three URI getters throws IllegalStateException if its value is missing,
            // so an incomplete static configuration fails here instead of returning a Failure.
            Logger2.logInfo(TAG, "creating auth config from res/raw/auth_config.json")
            val serviceConfig = AuthorizationServiceConfiguration(
                authEndpointUri,
                tokenEndpointUri,
                registrationEndpointUri,
            )
            // Replacing the state with a fresh AuthState discards any earlier tokens along with
            // setting the configuration.
            authStateManager.updateState(AuthState(serviceConfig))
            return Result.Success(Unit)
        }

        Logger2.logInfo(TAG, "Retrieving OpenID discovery doc")
        return fetchDiscoveryDocument()
    }

    /**
     * Every transport failure becomes NetworkError and the original error is not kept; a
     * successful call still has to pass toDeviceHandle.
     */
    private suspend fun sendDeviceHandle(client: AuthApi): Result<NonNullDeviceHandleResponse, AuthError> {
        val request = DeviceHandleRequest(clientId)
        val result = client.exchange(request)
        Logger2.logDebug(TAG, "sendDeviceHandle result: $result")
        return when (result) {
            is Result.Failure -> Result.Failure(AuthError.NetworkError)
            is Result.Success -> toDeviceHandle(result.data)
        }
    }

    /**
     * Sends the user code with the client id, and the sid from the response is the only value
     * kept.
     */
    private suspend fun sendGrantDeviceCode(client: AuthApi, userCode: String): Result<String, AuthError> {
        val request = GrantDeviceCodeRequest(clientId, userCode)
        val result = client.refresh(request)
        Logger2.logDebug(TAG, "sendGrantDeviceCode result: $result")
        return when (result) {
            is Result.Failure -> Result.Failure(AuthError.NetworkError)
            is Result.Success -> toDeviceSid(result.data)
        }
    }

    /**
     * Failures are reduced to NetworkError, as in the other send methods; on success the owner sid
     * and account id must both be present.
     */
    private suspend fun sendPair(
        client: AuthApi,
        remoteUserCode: String,
        userCode: String,
    ): Result<NonNullAuthPairResponse, AuthError> {
        val request = AuthPairRequest(clientId, remoteUserCode, userCode)
        val result = client.authorize(request)
        Logger2.logDebug(TAG, "sendPair result: $result")
        return when (result) {
            is Result.Failure -> {
                Result.Failure(AuthError.NetworkError)
            }
            is Result.Success -> toPairResult(result.data)
        }
    }

    /**
     * Copies params so the caller's map is not changed; device_code is written last and replaces
     * any entry with that key. authConfig throws if no configuration is stored.
     */
    private fun buildDeviceCodeRequest(deviceCode: String, params: Map<String, String>): TokenRequest {
        val parameters = HashMap<String, String>(params)
        parameters[PARAM_DEVICE_CODE] = deviceCode
        val request =
            TokenRequest.Builder(authConfig, clientId)
                .setGrantType(
                    GRANT_TYPE_DEVICE_CODE,
                )
                .setAdditionalParameters(parameters)
                .build()
        return request
    }

    /**
     * Uses the custom grant type from the companion object; params are passed as given, and
     * callers here pass an empty map.
     */
    private fun buildOwnerGrantRequest(params: Map<String, String>): TokenRequest {
        val request = TokenRequest.Builder(authConfig, clientId).setGrantType(GRANT_TYPE_OWNER_GRANT)
            .setAdditionalParameters(params).build()
        return request
    }

    /**
     * Built with the same connection builder used for discovery, so both kinds of request share
     * the connection settings.
     */
    private fun createAuthService(): AuthorizationService {
        Logger2.logInfo(TAG, "Creating AuthService")
        return AuthorizationServiceFactory().createServiceWithBuilder(context, config.connectionBuilder)
    }

    /**
     * Returns the configuration or dies
     */
    private val authConfig: AuthorizationServiceConfiguration get() =
        authStateManager.current.authorizationServiceConfiguration
            ?: throw IllegalStateException("Auth configurations is null")

    private val authEndpointUri: Uri get() =
        config.authorizationEndpointUri
            ?: throw java.lang.IllegalStateException("Auth endpoint uri is null")

    /**
     * Throws when AppAuth reports neither a configuration nor an exception.
     */
    private fun createAuthState(config: AuthorizationServiceConfiguration?): AuthState =
        AuthState(config ?: throw IllegalStateException("Config is null"))

    /**
     * Ensures configuration, then sends an owner-grant token request with no extra parameters; any
     * resulting token is stored through performTokenRequest's callback.
     */
    override suspend fun fetchAuthResponse(): Result<TokenResponse?, AuthorizationError> {
        Logger2.logDebug(TAG, "getAnonymousRefreshToken")
        val result = ensureAuthConfig()
        Logger2.logDebug(TAG, "getAnonymousRefreshToken result: $result")
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> {
                val request = buildOwnerGrantRequest(emptyMap())
                performTokenRequest(request)
            }
        }
    }
    /**
     * Both checks are needed: the state must report authorized and must also hold a non-empty
     * access token.
     */
    override fun isAuthenticated(): Boolean =
        authStateManager.current.isAuthorized && !TextUtils.isEmpty(authStateManager.current.accessToken)

    /**
     * Does not call ensureAuthConfig, so it returns NotConfigured or NoDiscoveryDoc unless
     * configuration came from a discovery document earlier.
     */
    override suspend fun fetchTokenInfo(): Result<NonNullDeviceHandleResponse, AuthError> {
        Logger2.logDebug(TAG, "getDeviceHandle")
        val client = getAuthEndpointClient()
        Logger2.logDebug(TAG, "getDeviceHandle result: $client")
        return when (client) {
            is Result.Failure -> client
            is Result.Success -> {
                sendDeviceHandle(client.data)
            }
        }
    }

    /**
     * Keeps only the service configuration and drops tokens and errors from the state; it does
     * nothing when no configuration is stored.
     */
    override fun cancelPending() {
        val state = authStateManager.current
        state.authorizationServiceConfiguration
            ?.let { AuthState(it) }
            ?.let { authStateManager.updateState(it) }
    }

    /**
     * Later token requests need ensureAuthConfig to create a new service.
     */
    override fun dispose() {
        authService?.dispose()
        authService = null
    }

    /**
     * Re-runs configuration, and with it a fresh AuthorizationService, without sending any token
     * request.
     */
    override suspend fun refreshSession(): Result<Unit, AuthorizationError> {
        Logger2.logDebug(TAG, "initConfig")
        return ensureAuthConfig()
    }

    /**
     * Uses the token-endpoint client, so it needs a discovery-based configuration, like
     * fetchUserInfo.
     */
    override suspend fun exchangeToken(userCode: String): Result<String, AuthError> {
        Logger2.logDebug(TAG, "grantDeviceCode")
        val result = getTokenEndpointClient()
        Logger2.logDebug(TAG, "grantDeviceCode result: $result")
        return when (result) {
            is Result.Success -> {
                sendGrantDeviceCode(result.data, userCode)
            }
            is Result.Failure -> result
        }
    }

    /**
     * Comes from AuthStateManager, not from the client id in AuthConfiguration.
     */
    override fun getSessionId(): String = authStateManager.clientId

    /**
     * Makes a single poll; on Pending the caller is expected to call again. The account check runs
     * only after a successful device-code token request.
     */
    override suspend fun loginWithCredentials(
        deviceCode: String,
        accountId: String
    ): LoginResult<Unit, AuthError> {
        Logger2.logDebug(TAG, "poll")
        val result = fetchRegistrationResponse(deviceCode)
        Logger2.logDebug(TAG, "poll result: $result")
        return when (result) {
            is Result.Success -> verifyAccountId(accountId)
            is Result.Failure -> toPollResult(result.error)
        }
    }

    /**
     * verifyAccountId compares against this value, which comes from AuthStateManager.
     */
    override fun getBaseUrl(): String = authStateManager.accountId

    /**
     * Like fetchAuthResponse, but it sends a device-code grant with the given device code.
     */
    override suspend fun fetchRegistrationResponse(deviceCode: String): Result<TokenResponse?, AuthorizationError> {
        Logger2.logDebug(TAG, "getAnonymousDeviceRefreshToken")
        val result = ensureAuthConfig()
        Logger2.logDebug(TAG, "getAnonymousRefreshToken result: $result")
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> {
                val request = buildDeviceCodeRequest(deviceCode, emptyMap())
                performTokenRequest(request)
            }
        }
    }

    /**
     * Sends the remote and local user codes through the token-endpoint client and requires both
     * owner sid and account id in the reply.
     */
    override suspend fun fetchUserInfo(
        remoteUserCode: String,
        userCode: String,
    ): Result<NonNullAuthPairResponse, AuthError> {
        Logger2.logDebug(TAG, "Requesting pairing")
        val client = getTokenEndpointClient()
        Logger2.logDebug(TAG, "pair result: $client")
        return when (client) {
            is Result.Success -> sendPair(client.data, remoteUserCode, userCode)
            is Result.Failure -> client
        }
    }

    companion object {
        /**
         * Public, while every other constant here is private, so code outside the class can use
         * this log tag.
         */
        const val TAG = "AnonymousAuthHelper"

        @Suppress("ktlint:standard:max-line-length")
        private const val GRANT_TYPE_DEVICE_CODE = "urn:ietf:params:oauth:grant-type:device_code"
        /**
         * A custom grant type, used only by buildOwnerGrantRequest.
         */
        private const val GRANT_TYPE_OWNER_GRANT = "scr:anon_owner_grant"
        /**
         * The key read from the raw discovery JSON when no device authorization URI is configured.
         */
        private const val PROP_DEVICE_AUTH_ENDPOINT = "device_authorization_endpoint"
        /**
         * Added by buildDeviceCodeRequest and overrides any caller-supplied entry with the same
         * key.
         */
        private const val PARAM_DEVICE_CODE = "device_code"
    }
}
