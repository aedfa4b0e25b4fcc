package com.taldevo.webphone.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taldevo.magic_move.MagicMoveClientBuilder;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.magic_move.TapEvent;
import com.taldevo.webrtc.apprtc.PcRpcLink;
import com.veltafen.elabstapdetector.ShadowElabsTapDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import RPC.Rpc;

/** Tap gestures: the (stand-in) tap engine reports a tap, the PC gets it as a tap event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowElabsTapDetector.class,
        instrumentedPackages = "com.veltafen.elabstapdetector")
public class MagicMoveServiceTest {
    private final PcRpcLink link = new PcRpcLink();

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void tapOnThePhoneReachesThePc() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        link.register(new MagicMoveImpl(new MagicMoveClientBuilder().getInstance(context), link.launcher()));

        link.send(1, "magic_move.MagicMove.registerEventOnTap", Empty.getDefaultInstance());
        Rpc.Response started = link.call(2, "magic_move.MagicMove.startReporting", Empty.getDefaultInstance());
        assertTrue(started.getOk());

        byte[] tap = {1, 2, 3, 42};
        boolean delivered = false;
        for (int i = 0; i < 250 && !delivered; i++) {
            delivered = ShadowElabsTapDetector.tap(tap);
            if (!delivered) {
                Thread.sleep(20);
            }
        }
        assertTrue("the detector was not started", delivered);

        Rpc.Response event = link.response();
        assertEquals(1, event.getSeq());
        assertArrayEquals(tap, TapEvent.parseFrom(event.getPayload()).getTapData().toByteArray());
    }
}
