package com.taldevo.proto.rpc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.protobuf.Descriptors;

import org.junit.Test;

/**
 * The RPC server finds a service by its descriptor's full name and a method by name; a descriptor
 * that fails to parse (as the embedded bytes did when their length prefix was stale) breaks every
 * class of its package at first use.
 */
public class ServiceDescriptorsTest {
    private static final Descriptors.ServiceDescriptor[] SERVICES = {
            com.taldevo.proto.rpc.services.apps.Apps.getDescriptor(),
            com.taldevo.proto.rpc.services.bluetooth.Bluetooth.getDescriptor(),
            com.taldevo.proto.rpc.services.bluetooth2.Bluetooth.getDescriptor(),
            com.taldevo.proto.rpc.services.bluetooth3.Bluetooth.getDescriptor(),
            com.taldevo.proto.rpc.services.clipboard.Clipboard.getDescriptor(),
            com.taldevo.proto.rpc.services.cursor.CursorService.getDescriptor(),
            com.taldevo.proto.rpc.services.debug_event.DebugEvent.getDescriptor(),
            com.taldevo.proto.rpc.services.display.Display.getDescriptor(),
            com.taldevo.proto.rpc.services.extended_screen.ExtendedScreen.getDescriptor(),
            com.taldevo.proto.rpc.services.extendedfeatures.ExtendedFeatures.getDescriptor(),
            com.taldevo.proto.rpc.services.feedback.Feedback.getDescriptor(),
            com.taldevo.proto.rpc.services.info.Info.getDescriptor(),
            com.taldevo.proto.rpc.services.magic_move.MagicMove.getDescriptor(),
            com.taldevo.proto.rpc.services.media_fetch.MediaFetch.getDescriptor(),
            com.taldevo.proto.rpc.services.mirroring.Mirroring.getDescriptor(),
            com.taldevo.proto.rpc.services.notifications.Notifications.getDescriptor(),
            com.taldevo.proto.rpc.services.onboarding.Onboarding.getDescriptor(),
            com.taldevo.proto.rpc.services.permissions.Permissions.getDescriptor(),
            com.taldevo.proto.rpc.services.phonebook.Phonebook.getDescriptor(),
            com.taldevo.proto.rpc.services.policy.Policy.getDescriptor(),
            com.taldevo.proto.rpc.services.reporting.Reporting.getDescriptor(),
            com.taldevo.proto.rpc.services.sms.Sms.getDescriptor(),
            com.taldevo.proto.rpc.services.sms2.Sms.getDescriptor(),
            com.taldevo.proto.rpc.services.storage.MediaStorageMetaData.getDescriptor(),
            com.taldevo.proto.rpc.services.test.Sample.getDescriptor(),
            com.taldevo.proto.rpc.services.test.SampleTwo.getDescriptor(),
            com.taldevo.proto.rpc.services.touch.Touch.getDescriptor(),
            com.taldevo.proto.rpc.services.transfer_data.TransferData.getDescriptor(),
            com.taldevo.proto.rpc.services.transfer_signaling.TransferSignaling.getDescriptor(),
            com.taldevo.proto.rpc.services.universal_control.UniversalControl.getDescriptor(),
            com.taldevo.proto.rpc.services.wifi.Wifi.getDescriptor(),
    };

    @Test
    public void everyServiceDescriptorParsesAndNamesItsPackage() {
        assertEquals("bluetooth3.Bluetooth", SERVICES[3].getFullName());
        assertEquals("media.MediaStorageMetaData", SERVICES[23].getFullName());
        assertEquals("sample.Sample", SERVICES[24].getFullName());
        for (Descriptors.ServiceDescriptor service : SERVICES) {
            for (Descriptors.MethodDescriptor method : service.getMethods()) {
                assertNotNull(method.getInputType());
                assertNotNull(method.getOutputType());
            }
        }
    }
}
