package com.taldevo.common.services.utils;

/**
 * Common library utility class
 */
public final class CommonUtils {

}
