package com.taldevo.companion;

/**
 * Common library utility class
 */
public final class CompanionUtils {

}
