/*
 * Declares an empty final class with no fields or methods.
 */
package com.taldevo.utils.net;

public final class IndicatorDefaults
{
}
