/*
 * Holds the AuthPairResponse values as non-nullable strings, with no JSON name mapping.
 */
package auth.model

data class NonNullAuthPairResponse(val accountId:String, val ownerSid:String)
