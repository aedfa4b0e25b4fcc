/*
 * Gives one holder its own release of a shared handle: the first destroy is forwarded to the
 * shared handle, and later calls do nothing.
 */
package com.taldevo.webphone.utils.elevation;

import com.taldevo.plugin.PluginClientInterface;

public class SharedElevationPlugin implements ElevationHandle {
    private final ElevationHandle plugin;
    private boolean destroyed = false;

    SharedElevationPlugin(ElevationHandle plugin) {
        this.plugin = plugin;
    }

    @Override
    public synchronized void destroy() {
        if (this.destroyed) {
            return;
        }

        plugin.destroy();
        this.destroyed = true;
    }

    @Override
    protected void finalize() throws Throwable {
        destroy();
        super.finalize();
    }

    @Override
    public PluginClientInterface getPlugin() {
        return plugin.getPlugin();
    }
}
