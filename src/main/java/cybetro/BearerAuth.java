/*
 * Writes a token into the Authorization header, prefixed by a scheme fixed at construction; the
 * token can be changed later and apply reads both on each call.
 */
package cybetro;

import com.taldevo.support.Pair2;

import com.taldevo.support.ApiException;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class BearerAuth implements RequestAuthorizer {
    private final String scheme;
    private String token;

    public BearerAuth(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Any casing of "bearer" becomes "Bearer"; other schemes pass unchanged.
     */
    private static String normalizeScheme(String scheme) {
        return "bearer".equalsIgnoreCase(scheme) ? "Bearer" : scheme;
    }

    @Override public void apply(
            List<Pair2> queryParams,
            Map<String, String> headerParams,
            Map<String, String> cookieParams,
            String payload,
            String method,
            URI uri) throws ApiException {
        if (token == null) {
            return ;
        }
        // A null scheme sends the bare token: token "abc" gives "abc", while scheme "BEARER" gives
        // "Bearer abc".
        headerParams.put("Authorization", (scheme != null ? normalizeScheme(scheme) + " " : "") + token);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
