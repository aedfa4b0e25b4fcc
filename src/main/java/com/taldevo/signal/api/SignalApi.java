package com.taldevo.signal.api;

import com.taldevo.signal.ApiCallback;
import com.taldevo.signal.ApiClient;
import com.taldevo.signal.SignalException;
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

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The backend's device and push calls. Paths are relative to the client's base path
 * ("&lt;base&gt;/v1"); the authorization argument is sent as the Authorization header.
 */
public class SignalApi {
    private static final String[] NO_AUTH = new String[0];

    private ApiClient apiClient;

    public SignalApi() {
        this(new ApiClient());
    }

    public SignalApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    private <T> void post(String path, String authorization, Object body, Type returnType, ApiCallback<T> callback) throws SignalException {
        Map<String, String> headers = authorization == null
                ? Collections.<String, String>emptyMap()
                : Collections.singletonMap("Authorization", authorization);
        apiClient.executeAsync(apiClient.buildCall(path, "POST", new HashMap<>(headers), body, NO_AUTH), returnType, callback);
    }

    public void acknowledgePushAsync(String authorization, AcknowledgePushRequest body, ApiCallback<AcknowledgePushResponse> callback) throws SignalException {
        post("/push/ack", authorization, body, AcknowledgePushResponse.class, callback);
    }

    public void clearTrustedClientsAsync(String authorization, ClearTrustedClientsRequest body, ApiCallback<ClearTrustedClientsResponse> callback) throws SignalException {
        post("/device/clearTrustedClients", authorization, body, ClearTrustedClientsResponse.class, callback);
    }

    public void getDeviceIceServersAsync(String authorization, ApiCallback<GetIceServersRepsonse> callback) throws SignalException {
        post("/device/getDeviceIceServers", authorization, null, GetIceServersRepsonse.class, callback);
    }

    public void publishInviteNotificationAsync(PublishNotificationInviteRequest body, ApiCallback<Void> callback) throws SignalException {
        post("/push/invite", null, body, Void.class, callback);
    }

    public void publishNotificationAsync(String authorization, PublishNotificationRequest body, ApiCallback<Void> callback) throws SignalException {
        post("/push/pub", authorization, body, Void.class, callback);
    }

    public void registerDeviceAsync(String authorization, RegisterDeviceRequest body, ApiCallback<RegisterDeviceResponse> callback) throws SignalException {
        post("/device/register", authorization, body, RegisterDeviceResponse.class, callback);
    }

    public void sendEmailAsync(String authorization, SendEmailRequest body, ApiCallback<Void> callback) throws SignalException {
        post("/email/send", authorization, body, Void.class, callback);
    }

    public void sendSingleEmailAsync(SendSingleEmailRequest body, ApiCallback<Void> callback) throws SignalException {
        post("/email/sendSingle", null, body, Void.class, callback);
    }

    public void unregisterDeviceAsync(String authorization, ApiCallback<Void> callback) throws SignalException {
        post("/device/unregister", authorization, null, Void.class, callback);
    }

    public void updateDeviceExtraInfoAsync(String authorization, UpdateDeviceExtraInfoRequest body, ApiCallback<Void> callback) throws SignalException {
        post("/device/updateDeviceExtraInfo", authorization, body, Void.class, callback);
    }

    public void updateDeviceNameAsync(String authorization, UpdateDeviceNameRequest body, ApiCallback<Void> callback) throws SignalException {
        post("/device/updateDeviceName", authorization, body, Void.class, callback);
    }

    public void updateFcmTokenAsync(String authorization, UpdateFcmTokenRequest body, ApiCallback<Void> callback) throws SignalException {
        post("/device/updateFcmToken", authorization, body, Void.class, callback);
    }

    public void updatePushyTokenAsync(String authorization, UpdatePushyTokenRequest body, ApiCallback<Void> callback) throws SignalException {
        post("/device/updatePushyToken", authorization, body, Void.class, callback);
    }

    public void updateTencentTokenAsync(String authorization, UpdateTencentTokenRequest body, ApiCallback<Void> callback) throws SignalException {
        post("/device/updateTencentToken", authorization, body, Void.class, callback);
    }
}
