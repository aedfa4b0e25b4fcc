/*
 * Puts a credential into the query, header or cookie part of a request, picked by a location
 * string fixed with the parameter name at construction; value and prefix are set later and
 * combined on each apply call.
 */
package cybetro;

import com.taldevo.support.Pair2;

import com.taldevo.support.ApiException;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class ParamAuth implements RequestAuthorizer {
    private final String location;
    private final String name;

    private String value;
    private String prefix;

    public ParamAuth(String location, String name) {
        this.location = location;
        this.name = name;
    }

    @Override public void apply(
            List<Pair2> queryParams,
            Map<String, String> headerParams,
            Map<String, String> cookieParams,
            String payload,
            String method,
            URI uri) throws ApiException {
        // A null value adds nothing, even if a prefix is set.
        if (value == null) {
            return ;
        }
        String actualValue = value;
        // Prefix and value are joined by one space: "Token" and "xyz" give "Token xyz".
        if (this.prefix != null) {
            actualValue = this.prefix + " " + value;
        }

        // Locations match case-sensitively; any other string, null included, adds nothing.
        if ("query".equals(this.location)) {
            // Appended, so repeated calls duplicate the pair; header and cookie puts replace an
            // earlier value instead.
            queryParams.add(new Pair2(this.name, actualValue));
        } else if ("header".equals(this.location)) {
            headerParams.put(this.name, actualValue);
        } else if ("cookie".equals(this.location)) {
            cookieParams.put(this.name, actualValue);
        }
    }

    public String getValue() {
        return value;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
