package com.taldevo.webphone.services.mirroring.controllers;

import com.taldevo.proto.rpc.services.mirroring.KeyDownRequest;
import com.taldevo.proto.rpc.services.mirroring.KeyPressRequest;
import com.taldevo.proto.rpc.services.mirroring.KeyUpRequest;
import com.taldevo.proto.rpc.services.mirroring.MouseRequest;
import com.taldevo.proto.rpc.services.mirroring.ScrollRequest;
import com.taldevo.proto.rpc.services.mirroring.StringRequest;
import com.taldevo.proto.rpc.services.mirroring.TouchRequest;

/**
 * Receives remote input requests. start() and stop() bracket the period in which events take
 * effect.
 */
public interface InputController {
    void onMouse(MouseRequest request);

    void onKeyDown(KeyDownRequest request);

    void onTouch(TouchRequest request);

    void onString(StringRequest request);

    void onKeyUp(KeyUpRequest request);

    void onScroll(ScrollRequest request);

    void onKeyPress(KeyPressRequest request);

    /**
     * In the accessibility implementation, events before start() or after stop() are dropped.
     */
    void start();

    void stop();
}
