/*
 * Final class with no members, so it carries no data and cannot be extended.
 */
package com.taldevo.webphone.stats.connectivity;

public final class ConnectivityStatus {
}
