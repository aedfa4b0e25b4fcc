package com.taldevo.signal;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import telleza.BearerAuth;
import telleza.RequestAuthorizer;

/**
 * HTTP side of the generated backend client: base path, default headers and cookies, JSON bodies
 * through {@link JSON}, and asynchronous calls that end in an {@link ApiCallback}.
 */
public class ApiClient {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private String basePath = "http://localhost/v1";
    private final Map<String, String> defaultHeaderMap = new LinkedHashMap<>();
    private final Map<String, String> defaultCookieMap = new LinkedHashMap<>();
    private final Map<String, RequestAuthorizer> authentications = new HashMap<>();
    private OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public ApiClient() {
        authentications.put("bearerAuth", new BearerAuth("bearer"));
    }

    public String getBasePath() {
        return basePath;
    }

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public ApiClient setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public ApiClient addHeader(String key, String value) {
        defaultHeaderMap.put(key, value);
        return this;
    }

    public ApiClient addCookie(String key, String value) {
        defaultCookieMap.put(key, value);
        return this;
    }

    public RequestAuthorizer getAuthentication(String authName) {
        return authentications.get(authName);
    }

    /**
     * Builds a call of basePath + path. A null body sends an empty JSON body for POST.
     */
    public Call buildCall(String path, String method, Map<String, String> headerParams, Object body, String[] authNames) throws SignalException {
        String url = basePath + path;
        Map<String, String> headers = new LinkedHashMap<>(defaultHeaderMap);
        headers.putAll(headerParams);
        Map<String, String> cookies = new LinkedHashMap<>(defaultCookieMap);
        String payload = body == null ? "" : JSON.serialize(body);
        List<Pair2> queryParams = new ArrayList<>();
        for (String authName : authNames) {
            RequestAuthorizer auth = authentications.get(authName);
            if (auth == null) {
                throw new SignalException("Authentication undefined: " + authName);
            }
            auth.apply(queryParams, headers, cookies, payload, method, URI.create(url));
        }
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (!cookies.isEmpty()) {
            StringBuilder cookieHeader = new StringBuilder();
            for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                if (cookieHeader.length() > 0) {
                    cookieHeader.append("; ");
                }
                cookieHeader.append(cookie.getKey()).append('=').append(cookie.getValue());
            }
            builder.header("Cookie", cookieHeader.toString());
        }
        RequestBody requestBody = "GET".equals(method) ? null : RequestBody.create(payload, JSON_MEDIA_TYPE);
        return httpClient.newCall(builder.method(method, requestBody).build());
    }

    /**
     * Runs the call on OkHttp's dispatcher. A 2xx response is deserialized into returnType (null
     * for Void or an empty body) and goes to onSuccess; anything else goes to onFailure.
     */
    public <T> void executeAsync(Call call, final Type returnType, final ApiCallback<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(new SignalException(e), 0, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, List<String>> headers = response.headers().toMultimap();
                String bodyText;
                try (ResponseBody body = response.body()) {
                    bodyText = body == null ? null : body.string();
                }
                if (!response.isSuccessful()) {
                    callback.onFailure(new SignalException(response.message(), response.code(), headers, bodyText), response.code(), headers);
                    return;
                }
                T result;
                try {
                    result = deserialize(bodyText, returnType);
                } catch (RuntimeException e) {
                    callback.onFailure(new SignalException(e.getMessage(), e, response.code(), headers, bodyText), response.code(), headers);
                    return;
                }
                callback.onSuccess(result, response.code(), headers);
            }
        });
    }

    private <T> T deserialize(String bodyText, Type returnType) {
        if (returnType == null || returnType == Void.class || bodyText == null || bodyText.isEmpty()) {
            return null;
        }
        return JSON.deserialize(bodyText, returnType);
    }
}
