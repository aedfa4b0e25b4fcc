package com.taldevo.webphone.services

import android.Manifest
import android.app.Application
import app.messaging.MessengerResultUpdate
import app.permission.PermissionChecker
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.permissions.AskPermissionRequest
import com.taldevo.proto.rpc.services.permissions.Feature
import com.taldevo.proto.rpc.services.permissions.GrantedState
import com.taldevo.proto.rpc.services.permissions.PermissionChangedEvent
import com.taldevo.proto.rpc.services.permissions.PermissionId
import com.taldevo.proto.rpc.services.permissions.Priority
import com.taldevo.proto.rpc.services.permissions.RequiredPermissionsResponse
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.permissions.request.PermissionRequestFactory
import com.taldevo.webrtc.apprtc.PcRpcLink
import dependencies.DefaultSessionDependencies
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val link = PcRpcLink()
    private val manager = PermissionManager(link.looper)
    private var changed: PermissionManager.Callback? = null

    /** The contacts runtime permission of the phonebook feature, as the session registers it. */
    private val contacts = object : PermissionManager.BasePermission(context, arrayOf(Manifest.permission.READ_CONTACTS), "contacts") {
        override fun getId() = PermissionId.ReadContacts.name
        override fun getPriority() = PermissionManager.Requirement.Mandatory
        override fun request(onRequestFinished: PermissionManager.Callback?) {}
        override fun observe(onPermissionChanged: PermissionManager.Callback?) { changed = onPermissionChanged }
        override fun release() {}
    }

    @After
    fun tearDown() = link.close()

    @Test
    fun pcReadsFeaturePermissionsAndHearsTheGrant() {
        manager.addPermissions(Feature.Phonebook.name, listOf(contacts))
        val service = PermissionsService(context, manager, link.looper).also { link.register(it) }
        val started = CountDownLatch(1)
        service.addListener { started.countDown() }
        assertEquals(true, started.await(5, TimeUnit.SECONDS))

        val required = RequiredPermissionsResponse.parseFrom(
            link.call(1, "permissions.Permissions.getRequiredPermissions", Empty.getDefaultInstance()).payload
        )
        val pair = required.requiredPermissionsList.single()
        assertEquals(Feature.Phonebook, pair.feature)
        val permission = pair.permissionsList.single()
        assertEquals(PermissionId.ReadContacts, permission.id)
        assertEquals(GrantedState.NotGranted, permission.granted)
        assertEquals(Priority.Mandatory, permission.priority)

        link.send(2, "permissions.Permissions.registerEventOnPermissionStateChanged", Empty.getDefaultInstance())
        Thread.sleep(200)
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        changed!!.call()

        val event = link.response()
        assertEquals(2, event.seq)
        val change = PermissionChangedEvent.parseFrom(event.payload)
        assertEquals(Feature.Phonebook, change.feature)
        assertEquals(PermissionId.ReadContacts, change.permissionId)
        assertEquals(GrantedState.Granted, change.granted)
    }

    @Test
    fun pcAsksThePhoneToRequestContactsAndHearsTheGrant() {
        // The phonebook's permission as the session registers it (RpcSessionManager.registerPermissions).
        val session = DefaultSessionDependencies(
            context, FeaturesFactory.getFeatures(context), PermissionChecker(context), PermissionRequestFactory(context)
        )
        manager.addPermissions(Feature.Phonebook.name, session.create(Feature.Phonebook, link.looper))
        val service = PermissionsService(context, manager, link.looper).also { link.register(it) }
        val started = CountDownLatch(1)
        service.addListener { started.countDown() }
        assertEquals(true, started.await(5, TimeUnit.SECONDS))

        val asked = link.call(1, "permissions.Permissions.askPermission",
            AskPermissionRequest.newBuilder().setFeature(Feature.Phonebook).setPermissionId(PermissionId.ReadContacts).build())
        assertEquals(true, asked.ok)
        // The phone opens its permission page with the request.
        val page = MessengerResultUpdate(shadowOf(context).nextStartedActivity)
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), page.getPermissions().toList())

        link.send(2, "permissions.Permissions.registerEventOnPermissionStateChanged", Empty.getDefaultInstance())
        Thread.sleep(200)
        // The user allows it; the page reports back to the requester.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        page.sendResult(true)
        val change = PermissionChangedEvent.parseFrom(link.response().also { assertEquals(2, it.seq) }.payload)
        assertEquals(PermissionId.ReadContacts, change.permissionId)
        assertEquals(GrantedState.Granted, change.granted)
    }
}
