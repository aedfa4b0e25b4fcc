package com.taldevo.signal;

import java.util.List;
import java.util.Map;

/**
 * Failure of a call made through the generated backend client: either the request could not be
 * made (status code 0, no headers) or the backend answered with a non-2xx status.
 */
public class SignalException extends Exception {
    private int statusCode = 0;
    private Map<String, List<String>> responseHeaders = null;
    private String responseBody = null;

    public SignalException() {
    }

    public SignalException(Throwable throwable) {
        super(throwable);
    }

    public SignalException(String message) {
        super(message);
    }

    public SignalException(String message, Throwable throwable, int statusCode, Map<String, List<String>> responseHeaders, String responseBody) {
        super(message, throwable);
        this.statusCode = statusCode;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    public SignalException(String message, int statusCode, Map<String, List<String>> responseHeaders, String responseBody) {
        this(message, null, statusCode, responseHeaders, responseBody);
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Same as {@link #getStatusCode()}.
     */
    public int code() {
        return statusCode;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public String getResponseBody() {
        return responseBody;
    }

    @Override
    public String getMessage() {
        return String.format("Message: %s%nHTTP response code: %s%nHTTP response body: %s%nHTTP response headers: %s",
                super.getMessage(), statusCode, responseBody, responseHeaders);
    }
}
