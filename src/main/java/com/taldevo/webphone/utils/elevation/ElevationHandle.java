/*
 * Grants access to a plugin client until destroy releases it.
 */
package com.taldevo.webphone.utils.elevation;

import com.taldevo.plugin.PluginClientInterface;

public interface ElevationHandle {
    void destroy();

    PluginClientInterface getPlugin();
}
