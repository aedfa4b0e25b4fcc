package com.veltafen.elabstapdetector;

/**
 * Holds no members, and its private constructor prevents instances.
 */
public final class ResourceConstants {

    private ResourceConstants() {
    }
}
