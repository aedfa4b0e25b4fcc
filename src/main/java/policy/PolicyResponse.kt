/*
 * Gson model of a reply: status code plus parsed body.
 */
package policy

import com.google.gson.annotations.SerializedName

data class PolicyResponse(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("body")
    val body: PolicyResponseBody
)
