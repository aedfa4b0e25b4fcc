/*
 * An empty final class: it declares no fields or methods and cannot be subclassed.
 */
package com.taldevo.proto.rpc.services.apps;

public final class AppsMarkerNine {
}
