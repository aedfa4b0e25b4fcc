/*
 * Looks up a match group by name when the collection supports named access, and throws
 * UnsupportedOperationException for any other collection.
 */
package app.text

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

@SinceKotlin("1.2")
public fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? {
    return when (this) {
        is MatchNamedGroupCollection -> this.get(name)
        else -> throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    }
}
