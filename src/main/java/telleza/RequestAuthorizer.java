/*
 * Contract for attaching credentials to a request: implementations modify the given query list,
 * header map or cookie map in place.
 */
package telleza;

import com.taldevo.signal.Pair2;

import com.taldevo.signal.SignalException;

import java.net.URI;
import java.util.List;
import java.util.Map;

public interface RequestAuthorizer {
    void apply(
            List<Pair2> queryParams,
            Map<String, String> headerParams,
            Map<String, String> cookieParams,
            String payload,
            String method,
            URI uri
    ) throws SignalException;
}
