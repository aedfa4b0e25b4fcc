package com.taldevo.webphone.services.hotspot;

public interface HotspotController {
    /**
     * In the privileged implementation, registering also starts the hotspot.
     */
    void registerCallback(HotspotCallback hotspotCallback);
    void destroy();
    void stopHotspot();

}
