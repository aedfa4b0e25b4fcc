/*
 * Sends requests to the backend through SignalApi clients that each request configures afresh,
 * with the base URL plus a v1 segment and the auth state's headers. Most public methods go through
 * executeWithToken or executeWithBody, which ask AuthStateManager for fresh tokens. Then
 * handleTokenResult or handleBodyTokenResult runs the call with a Bearer header and disposes the
 * AuthorizationService created for that request. publishInviteNotification authorizes with cookies
 * instead, and sendSingleEmail calls the API without a token. Errors reach the ApiCallback either
 * as token failures with status 0 or as SignalExceptions with their status and headers.
 */
package com.taldevo.webphone.backend;

import android.content.Context;
import android.net.Uri;

import app.log.Logger2;
import app.url.UrlProviderFactory;

import com.taldevo.signal.ApiCallback;
import com.taldevo.signal.SignalException;
import com.taldevo.signal.api.SignalApi;
import com.taldevo.signal.model.AcknowledgePushRequest;
import com.taldevo.signal.model.AcknowledgePushResponse;
import com.taldevo.signal.model.ClearTrustedClientsRequest;
import com.taldevo.signal.model.ClearTrustedClientsResponse;
import com.taldevo.signal.model.GetIceServersRepsonse;
import com.taldevo.signal.model.PublishNotificationInviteRequest;
import com.taldevo.signal.model.PublishNotificationRequest;
import com.taldevo.signal.model.RegisterDeviceRequest;
import com.taldevo.signal.model.RegisterDeviceResponse;
import com.taldevo.signal.model.SendEmailRequest;
import com.taldevo.signal.model.SendSingleEmailRequest;
import com.taldevo.signal.model.UpdateDeviceExtraInfoRequest;
import com.taldevo.signal.model.UpdateDeviceNameRequest;
import com.taldevo.signal.model.UpdateFcmTokenRequest;
import com.taldevo.signal.model.UpdatePushyTokenRequest;
import com.taldevo.signal.model.UpdateTencentTokenRequest;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.backend.auth.JwtDecoder;
import com.taldevo.webphone.session.AuthorizationServiceFactory;

import java.net.HttpCookie;
import java.util.Map;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;

import org.json.JSONException;

/**
 * This file contains helpers for making api requests to the backend.
 * <p>
 * There is 2 ways to make a requests:
 * <p>
 * 1. Authorize via api token. To do so call one of
 * {@link BackendRequests#executeWithToken(Context, TokenHttpCall, ApiCallback)} or
 * {@link BackendRequests#executeWithBody(Context, Object, BodyHttpCall, ApiCallback)}
 * This will wait for fresh tokens and pass the token into the request.
 * <p>
 * 2. Authorize via cookies. To do so call {@link BackendRequests#createApiWithCookies(Context, Iterable)}
 * with correct cookies. Token renewal won't be used here.
 */
public class BackendRequests {
    private static final String logTag = "BackendRequest";

    /**
     * Cookie auth is layered on the header setup from createApi; each cookie is added by name and
     * value, and an empty iterable leaves a client with headers only.
     */
    private static SignalApi createApiWithCookies(final Context context, final Iterable<HttpCookie> cookies) {
        SignalApi signalApi = createApi(context);
        for (HttpCookie cookie : cookies) {
            signalApi.getApiClient().addCookie(cookie.getName(), cookie.getValue());
        }
        return signalApi;
    }

    private static SignalApi createApi(Context context) {
        final SignalApi result = new SignalApi();
        // Headers are read from the auth state when the client is built, not when the request is
        // sent.
        Map<String, String> header = new HeaderData(AuthStateManager.getInstance(context)).getHeaders();

        Logger2.logDebug(logTag, "headers: " + header);

        // A base URL whose path is /api becomes /api/v1, because appendPath adds v1 as one more
        // path segment.
        result.getApiClient().setBasePath(
                getBaseUri(context)
                        .buildUpon()
                        .appendPath("v1")
                        .build()
                        .toString()
        );

        for (Map.Entry<String, String> entry : header.entrySet()) {
            result.getApiClient().addHeader(entry.getKey(), entry.getValue());
        }

        return result;
    }

    public static Uri getBaseUri(Context context) {
        // A new provider is created on every call and asked for the base URL.
        return Uri.parse(new UrlProviderFactory().create(context).getBaseUrl());
    }

    public static void acknowledgePush(final Context context, final AcknowledgePushRequest body, final ApiCallback<AcknowledgePushResponse>
            callback) {
        Logger2.logDebug(logTag, "acknowledgePushAsync");
        // The bound method reference builds the client now, so its base path and headers are fixed
        // before the token arrives; only the Bearer header is added later.
        executeWithBody(context, body, createApi(context)::acknowledgePushAsync, callback);
    }

    /**
     * Wrapper to call requests which must include a bearer token.
     * Note: This will execute call as soon as fresh tokens are available.
     */
    private static <TResponse> void executeWithToken(Context context, TokenHttpCall<TResponse> httpCall, ApiCallback<TResponse> callback) {
        AuthStateManager stateMgr = AuthStateManager.getInstance(context);
        AuthorizationService service = new AuthorizationServiceFactory().createService(context); // passed to perform action, disposed inside handleTokenResult
        // The lambda runs once the auth state has fresh tokens or has failed to get them; httpCall
        // and callback are passed through unchanged.
        stateMgr.performActionWithFreshToken(service, (accessToken, idToken, ex) -> handleTokenResult(callback, httpCall, service, accessToken, idToken, ex));
    }

    /**
     * Wrapper to call requests which must include a bearer token + body. See description of {@link #executeWithToken(Context, TokenHttpCall, ApiCallback)}
     */
    private static <TBody, TResponse> void executeWithBody(Context context, TBody body, BodyHttpCall<TBody, TResponse> httpCall, ApiCallback<TResponse> callback) {
        AuthStateManager stateMgr = AuthStateManager.getInstance(context);
        AuthorizationService service = new AuthorizationServiceFactory().createService(context); // passed to perform action, disposed inside handleBodyTokenResult
        // Same flow as executeWithToken, except the request body is carried into the handler and
        // passed to the call after the auth header.
        stateMgr.performActionWithFreshToken(service, (accessToken, idToken, ex) -> handleBodyTokenResult(callback, httpCall, body, service, accessToken, idToken, ex));
    }

    /**
     * Runs the call, logging a failure to start it.
     */
    private static <TResponse> void executeCall(HttpCall<TResponse> httpCall, ApiCallback<TResponse> callback) {
        // Unlike the token handlers, a SignalException here is only logged and the callback is not
        // invoked.
        try {
            httpCall.call(callback);
        } catch (SignalException e) {
            Logger2.logError(logTag, "Failed to make http call " + e);
        }
    }

    public static void clearTrustedClients(Context context, final ApiCallback<ClearTrustedClientsResponse> callback) {
        Logger2.logDebug(logTag, "clearTrustedClients");
        // The request body is fixed to clear all trusted clients; the method takes no selection.
        executeWithBody(context, new ClearTrustedClientsRequest().withClearAll(true), createApi(context)::clearTrustedClientsAsync, callback);
    }

    public static void getIceServers(final Context context, final ApiCallback<GetIceServersRepsonse> callback) {
        Logger2.logDebug(logTag, "getIceServers");
        executeWithToken(context, createApi(context)::getDeviceIceServersAsync, callback);
    }

    /**
     * Returns "no token" for a null token and the JWT payload's sub claim on success. If decoding
     * or reading the claim throws JSONException, it returns an empty string.
     */
    private static String getSubjectId(String encodedToken) {
        if (encodedToken == null) {
            return "no token";
        }

        try {
            return JwtDecoder.decodePayload(encodedToken).getString("sub");
        } catch (JSONException ex) {
            Logger2.logWarn(logTag, "error getting id: " + ex.getMessage());
        }
        return "";
    }

    private static void handleBodyTokenResult(ApiCallback callback, BodyHttpCall httpCall, Object request,
                                              AuthorizationService service, String accessToken, String idToken,
                                              AuthorizationException ex) {
        try {
            // A null exception means tokens were obtained; the id token is used only to log the
            // subject.
            if (ex == null) {
                logRequest(idToken);
                httpCall.call("Bearer " + accessToken, request, callback);
            } else {
                Logger2.logError(logTag, "Failed to get fresh tokens " + ex);
                // A token failure has no HTTP response, so status 0 and null headers are passed.
                callback.onFailure(new SignalException(ex), 0, null);
            }

        } catch (SignalException e) {
            // A failure to start the call is logged and passed to the callback.
            Logger2.logError(logTag, "Failed to make http call " + e);
            callback.onFailure(e, e.getStatusCode(), e.getResponseHeaders());
        } finally {
            // Because this is in finally, the service is disposed on every path: after the call,
            // after a token failure or after a SignalException.
            service.dispose(); // Was created by the caller, disposing it
        }
    }

    /**
     * Mirrors handleBodyTokenResult for calls that carry no body; the raw types leave the
     * callback's response type unchecked here.
     */
    private static void handleTokenResult(ApiCallback callback, TokenHttpCall httpCall, AuthorizationService service, String accessToken, String
            idToken, AuthorizationException ex) {
        try {
            if (ex == null) {
                logRequest(idToken);
                httpCall.call("Bearer " + accessToken, callback);
            } else {
                Logger2.logError(logTag, "Failed to get fresh tokens " + ex);
                callback.onFailure(new SignalException(ex), 0, null);
            }

        } catch (SignalException e) {
            Logger2.logError(logTag, "Failed to make http call " + e);
            callback.onFailure(e, e.getStatusCode(), e.getResponseHeaders());
        } finally {
            service.dispose(); // Was created by the caller, disposing it
        }
    }

    /**
     * Logs only the subject id taken from the id token, not the token itself.
     */
    private static void logRequest(String idToken) {
        String id = getSubjectId(idToken);
        Logger2.logDebug(logTag, "request with id: " + id);
    }

    public static void publishInviteNotification(final Context context, Iterable<HttpCookie> cookieList, String inviteId, ApiCallback<Void> callback) throws SignalException {
        Logger2.logDebug(logTag, "publishInviteNotificationAsync");
        // Cookie-authorized, with no fresh-token wait and no Bearer header; a SignalException from
        // the call is thrown to the caller rather than given to the callback.
        SignalApi api = createApiWithCookies(context, cookieList);
        api.publishInviteNotificationAsync(new PublishNotificationInviteRequest().withInviteId(inviteId), callback);
    }

    public static void publishNotification(final Context context, final PublishNotificationRequest body, final ApiCallback<Void> callback) {
        Logger2.logDebug(logTag, "publishNotificationAsync");
        executeWithBody(context, body, createApi(context)::publishNotificationAsync, callback);
    }

    public static void registerDevice(Context context, RegisterDeviceRequest body, final ApiCallback<RegisterDeviceResponse> callback) {
        Logger2.logDebug(logTag, "registerDeviceAsync");
        executeWithBody(context, body, createApi(context)::registerDeviceAsync, callback);
    }

    public static void sendEmail(final Context context, SendEmailRequest body, final ApiCallback<Void> callback) {
        Logger2.logDebug(logTag, "sendEmailAsync");
        executeWithBody(context, body, createApi(context)::sendEmailAsync, callback);
    }

    public static void sendSingleEmail(final Context context, SendSingleEmailRequest body, final ApiCallback<Void> callback) {
        Logger2.logDebug(logTag, "sendSingleEmailAsync");
        try {
            // Sent without a Bearer token; a SignalException thrown while starting the call goes
            // to the callback with its status and headers.
            createApi(context).sendSingleEmailAsync(body, callback);
        } catch (SignalException e) {
            callback.onFailure(e, e.getStatusCode(), e.getResponseHeaders());
        }
    }

    public static void unregisterDevice(Context context, final ApiCallback<Void> callback) {
        Logger2.logDebug(logTag, "unregisterDeviceAsync");
        executeWithToken(context, createApi(context)::unregisterDeviceAsync, callback);
    }

    public static void updateDeviceExtraInfo(Context context, UpdateDeviceExtraInfoRequest model, final ApiCallback<Void> callback) {
        Logger2.logDebug(logTag, "updateDeviceExtraInfo");
        executeWithBody(context, model, createApi(context)::updateDeviceExtraInfoAsync, callback);
    }

    public static void updateDeviceName(Context context, String newName, final ApiCallback<Void> callback) {
        Logger2.logDebug(logTag, "updateDeviceNameAsync");
        // The new name is wrapped in a request body and sent through the token flow like the other
        // update calls.
        executeWithBody(context, new UpdateDeviceNameRequest().withDeviceName(newName), createApi(context)::updateDeviceNameAsync, callback);
    }

    public static void updateFcmToken(Context context, String newToken, final ApiCallback<Void> callback) {
        Logger2.logDebug(logTag, "updateFcmTokenAsync");
        executeWithBody(context, new UpdateFcmTokenRequest().withToken(newToken), createApi(context)::updateFcmTokenAsync, callback);
    }

    public static void updatePushyToken(Context context, String newToken, final ApiCallback<Void> callback) {
        Logger2.logDebug(logTag, "updatePushyTokenAsync");
        executeWithBody(context, new UpdatePushyTokenRequest().withToken(newToken), createApi(context)::updatePushyTokenAsync, callback);
    }

    public static void updateTencentToken(Context context, String newToken, final ApiCallback<Void> callback) {
        Logger2.logDebug(logTag, "updateTencentTokenAsync");
        executeWithBody(context, new UpdateTencentTokenRequest().withToken(newToken), createApi(context)::updateTencentTokenAsync, callback);
    }

    /**
     * Shape of SignalApi async methods that take the authorization header and a callback; callers
     * pass bound method references.
     */
    interface TokenHttpCall<TResponse> {
        void call(final String authHeader, final ApiCallback<TResponse> callback) throws SignalException;
    }

    /**
     * Like TokenHttpCall but with a request body between the header and the callback.
     */
    interface BodyHttpCall<TBody, TResponse> {
        void call(final String authHeader, final TBody body, final ApiCallback<TResponse> callback) throws SignalException;
    }

    /**
     * Shape of a call needing neither header nor body, as run by executeCall.
     */
    interface HttpCall<TResponse> {
        void call(final ApiCallback<TResponse> callback) throws SignalException;
    }
}
