/*
 * Adds HTTP Basic credentials to a request: the setters store username and password, and apply
 * encodes them into the caller's header map.
 */
package cybetro;

import com.taldevo.support.Pair2;

import com.taldevo.support.ApiException;

import java.net.URI;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;

public class BasicAuth implements RequestAuthorizer {
    private String username;
    private String password;

    @Override public void apply(
            List<Pair2> queryParams,
            Map<String, String> headerParams,
            Map<String, String> cookieParams,
            String payload,
            String method,
            URI uri) throws ApiException {
        // Skips only when both parts are null; one missing part becomes an empty string, so
        // username "u" with no password encodes "u:".
        if (password == null && username == null) {
            return ;
        }
        String v = Credentials.basic(username == null ? "" : username, password == null ? "" : password);
        // Overwrites any Authorization entry already in the map.
        headerParams.put("Authorization", v);
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
