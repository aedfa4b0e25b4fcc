package com.taldevo.webphone.services.mirroring.controllers;

import com.taldevo.proto.rpc.services.mirroring.KeyDownRequest;
import com.taldevo.proto.rpc.services.mirroring.KeyPressRequest;
import com.taldevo.proto.rpc.services.mirroring.KeyUpRequest;
import com.taldevo.proto.rpc.services.mirroring.MouseRequest;
import com.taldevo.proto.rpc.services.mirroring.ScrollRequest;
import com.taldevo.proto.rpc.services.mirroring.StringRequest;
import com.taldevo.proto.rpc.services.mirroring.TouchRequest;

/**
 * Every InputController call does nothing, so holders can use it wherever input is ignored.
 */
public class NoOpInputController implements InputController {
    @Override
    public void onMouse(MouseRequest request) {

    }

    @Override
    public void onKeyDown(KeyDownRequest request) {

    }

    @Override
    public void onTouch(TouchRequest request) {

    }

    @Override
    public void onString(StringRequest request) {

    }

    @Override
    public void onKeyUp(KeyUpRequest request) {

    }

    @Override
    public void onScroll(ScrollRequest request) {

    }

    @Override
    public void onKeyPress(KeyPressRequest request) {

    }

    /**
     * start and stop hold no state, so they can be called in any order or repeatedly.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
