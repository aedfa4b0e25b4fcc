package com.taldevo.webphone.services

import android.app.Application
import android.content.ComponentName
import android.content.ContentUris
import android.content.IntentFilter
import android.content.Intent
import android.os.HandlerThread
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import androidx.test.core.app.ApplicationProvider
import com.taldevo.common.services.permissions.PermissionManager
import com.taldevo.proto.rpc.services.common.Empty
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.taldevo.proto.rpc.services.common.Image
import com.taldevo.proto.rpc.services.phonebook.AccountsMimeTypeIconRequest
import com.taldevo.proto.rpc.services.phonebook.AccountsMimeTypeIconResponse
import com.taldevo.proto.rpc.services.phonebook.ContactAccountsRequest
import com.taldevo.proto.rpc.services.phonebook.ContactAccountsResponse
import com.taldevo.proto.rpc.services.phonebook.ContactChangedEvent
import com.taldevo.proto.rpc.services.phonebook.ContactPhotoRequest
import com.taldevo.proto.rpc.services.phonebook.ContactPhotoResponse
import com.taldevo.proto.rpc.services.phonebook.LaunchAccountContactKindRequest
import com.taldevo.proto.rpc.services.phonebook.ContactsThumbnailsRequest
import com.taldevo.proto.rpc.services.phonebook.ContactsThumbnailsResponse
import java.io.ByteArrayOutputStream
import com.taldevo.proto.rpc.services.phonebook.ContactsResponse
import com.taldevo.webrtc.apprtc.PcRpcLink
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The PC reads the phone's contacts through the RPC server, as PhonebookService serves them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhonebookServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val general = HandlerThread("General").apply { start() }
    private val permissions = HandlerThread("Permissions").apply { start() }
    private lateinit var provider: FakeContactsProvider
    private lateinit var service: PhonebookService
    private lateinit var link: PcRpcLink

    @Before
    fun setUp() {
        provider = Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        val phone = CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        provider.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.row(2, "Bob", phone, "+1 202 555 0142", "${CommonDataKinds.Phone.TYPE_MOBILE}"))
        provider.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.row(1, "Alice", phone, "+1 202 555 0101", "${CommonDataKinds.Phone.TYPE_HOME}"))
        provider.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.row(1, "Alice", phone, "(202) 555-0199", "${CommonDataKinds.Phone.TYPE_WORK}"))
        provider.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.row(1, "Alice", CommonDataKinds.Email.CONTENT_ITEM_TYPE, "alice@example.com", "${CommonDataKinds.Email.TYPE_WORK}"))
        provider.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.row(1, "Alice", CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "Acme"))
        // no number: not listed
        provider.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.row(3, "Carol", CommonDataKinds.Email.CONTENT_ITEM_TYPE, "carol@example.com"))
        service = PhonebookService(context, PermissionManager(permissions.looper), general.looper)
        link = PcRpcLink().also { it.register(service) }
    }

    @After
    fun tearDown() {
        link.close()
        general.quitSafely()
        permissions.quitSafely()
    }

    private var seq = 0

    private fun send(method: String, request: com.google.protobuf.Message): Int = (++seq).also { link.send(it, method, request) }

    private fun call(method: String, request: com.google.protobuf.Message) = link.call(++seq, method, request).payload

    private fun start() {
        val started = CountDownLatch(1)
        service.addListener { started.countDown() }
        assertTrue(started.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun pcListsContactsWithNumbersEmailsAndCompanies() {
        start()
        val contacts = ContactsResponse.parseFrom(call("phonebook.Phonebook.getContacts", Empty.getDefaultInstance())).contactsList

        assertEquals(listOf("Alice", "Bob"), contacts.map { it.name })
        val alice = contacts[0]
        assertEquals("1", alice.handle)
        assertEquals(setOf("+12025550101", "2025550199"), alice.numbersList.map { it.clearNumber }.toSet())
        assertEquals(setOf("Home", "Work"), alice.numbersList.map { it.type }.toSet())
        assertEquals(listOf("alice@example.com"), alice.emailsList.map { it.address })
        assertEquals("Work", alice.emailsList.single().type)
        assertEquals(listOf("Acme"), alice.companyNamesList)
        assertEquals("Mobile", contacts[1].numbersList.single().type)
    }

    @Test
    fun requestBeforeStartFailsAsNotReady() {
        val seq = send("phonebook.Phonebook.getContacts", Empty.getDefaultInstance())
        val response = link.response()
        assertEquals(seq, response.seq)
        assertFalse(response.ok)
        assertEquals("not ready.", response.error)
    }

    @Test
    fun addedContactReachesThePcAsAnEvent() {
        start()
        send("phonebook.Phonebook.registerEventOnContactChanged", Empty.getDefaultInstance())
        // a round trip on the same threads: the subscription is in place once this is answered
        call("phonebook.Phonebook.getContacts", Empty.getDefaultInstance())
        provider.insert(ContactsContract.Data.CONTENT_URI,
            FakeContactsProvider.row(4, "Dave", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+44 20 7946 0000", "${CommonDataKinds.Phone.TYPE_MOBILE}"))
        ShadowLooper.idleMainLooper()

        val event = ContactChangedEvent.parseFrom(link.response().payload)
        assertEquals(ContactChangedEvent.ContactChange.ADDED, event.change)
        assertEquals("Dave", event.contact.name)
        assertEquals("+442079460000", event.contact.numbersList.single().clearNumber)
    }

    @Test
    fun numberGivenToAnEarlierContactReachesThePcAsAdded() {
        val phone = CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        provider.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.row(5, "Erin", phone, "+1 202 555 0155", "${CommonDataKinds.Phone.TYPE_MOBILE}"))
        start()
        send("phonebook.Phonebook.registerEventOnContactChanged", Empty.getDefaultInstance())
        call("phonebook.Phonebook.getContacts", Empty.getDefaultInstance())
        // Carol (id 3, only an email so far) sorts before Erin, who stays as she is
        provider.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.row(3, "Carol", phone, "+1 202 555 0133", "${CommonDataKinds.Phone.TYPE_MOBILE}"))
        ShadowLooper.idleMainLooper()

        val event = ContactChangedEvent.parseFrom(link.response().payload)
        assertEquals(ContactChangedEvent.ContactChange.ADDED, event.change)
        assertEquals("Carol", event.contact.name)
    }

    @Test
    fun contactEventsReachThePcAgainAfterTheSessionRestarts() {
        start()
        service.stop()
        start()
        send("phonebook.Phonebook.registerEventOnContactChanged", Empty.getDefaultInstance())
        call("phonebook.Phonebook.getContacts", Empty.getDefaultInstance())
        provider.insert(ContactsContract.Data.CONTENT_URI,
            FakeContactsProvider.row(4, "Dave", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+44 20 7946 0000", "${CommonDataKinds.Phone.TYPE_MOBILE}"))
        ShadowLooper.idleMainLooper()

        assertEquals("Dave", ContactChangedEvent.parseFrom(link.response().payload).contact.name)
    }

    @Test
    fun removedContactIsSentWithItsHeaderOnly() {
        start()
        send("phonebook.Phonebook.registerEventOnContactChanged", Empty.getDefaultInstance())
        call("phonebook.Phonebook.getContacts", Empty.getDefaultInstance())
        provider.delete(ContactsContract.Data.CONTENT_URI, "contact_id = ?", arrayOf("1"))
        ShadowLooper.idleMainLooper()

        val event = ContactChangedEvent.parseFrom(link.response().payload)
        assertEquals(ContactChangedEvent.ContactChange.REMOVED, event.change)
        assertEquals("1", event.contact.handle)
        assertEquals("Alice", event.contact.name)
        assertEquals(0, event.contact.numbersCount)
    }

    @Test
    fun photosAndScaledThumbnailsAreJpegsOfContactsThatHaveAPhoto() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        provider.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.photo(1, png))
        start()

        val thumbnails = ContactsThumbnailsResponse.parseFrom(call("phonebook.Phonebook.getThumbnails",
            ContactsThumbnailsRequest.newBuilder().addHandles("1").addHandles("2").build())).contactsToThumbnailsMap

        assertEquals(setOf("1"), thumbnails.keys)
        val photo = ContactPhotoResponse.parseFrom(call("phonebook.Phonebook.getPhoto", ContactPhotoRequest.newBuilder().setHandle("1").build())).photo
        assertEquals(200, BitmapFactory.decodeByteArray(photo.data.toByteArray(), 0, photo.data.size()).width)
        assertEquals(Image.MimeType.JPEG, thumbnails["1"]!!.type)
        val bytes = thumbnails["1"]!!.data.toByteArray()
        val thumbnail = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(50, thumbnail.width)
        assertEquals(25, thumbnail.height)
    }

    @Test
    fun accountActionsListTheAccountRowsOfTheContactAndThePcLaunchesOne() {
        provider.insert(ContactsContract.Data.CONTENT_URI, FakeContactsProvider.accountRow(1,
            "vnd.android.cursor.item/vnd.chat.profile", "Chat", "Message +1 202 555 0101", "alice@chat", "com.chat"))
        start()

        val accounts = ContactAccountsResponse.parseFrom(call("phonebook.Phonebook.getContactAccounts",
            ContactAccountsRequest.newBuilder().setHandle("1").build())).accountAndActionsList

        assertEquals(listOf("com.chat"), accounts.map { it.account.type })
        val kind = accounts.single().accountContactKindsList.single()
        assertEquals("vnd.android.cursor.item/vnd.chat.profile", kind.mimeType)
        assertEquals("Chat", kind.summary)
        assertEquals("Message +1 202 555 0101", kind.details)

        // the chat app views its rows: the PC shows that app's icon beside the action
        val chat = ComponentName("com.chat", "com.chat.Profile")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(chat)
            addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_VIEW).apply { addDataType(kind.mimeType) })
        }
        val icon = AccountsMimeTypeIconResponse.parseFrom(call("phonebook.Phonebook.getAccountMimeTypeIcon",
            AccountsMimeTypeIconRequest.newBuilder().setIconHandle(kind.iconHandle).build())).image
        assertEquals(Image.MimeType.PNG, icon.type)
        assertEquals(50, BitmapFactory.decodeByteArray(icon.data.toByteArray(), 0, icon.data.size()).width)

        call("phonebook.Phonebook.launchAccountContactKind", LaunchAccountContactKindRequest.newBuilder()
            .setAccountType("com.chat").setActionId(kind.actionId).setMimeType(kind.mimeType).build())
        // the chat app opens on that row
        val launched = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, launched.action)
        assertEquals(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, kind.actionId.toLong()), launched.data)
        assertEquals(kind.mimeType, launched.type)
    }
}
