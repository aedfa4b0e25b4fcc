/*
 * Maps a non-null list of supported capability strings to a non-null resolved set.
 */
package com.taldevo.webphone.services.session.capability;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface CapabilityResolver {
    @NotNull
    Set<String> resolveCapabilities(@NotNull List<String> supportedCapabilities);
}
