/*
 * Final class with no members, in the apps services package.
 */
package com.taldevo.proto.rpc.services.apps;

public final class AppsConstants {
}
