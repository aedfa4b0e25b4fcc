/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.taldevo.proto.rpc.services.universal_control;

public final class IndicatorDefaults
{

}
