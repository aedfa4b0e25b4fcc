/*
 * Serves the device phonebook over protobuf RPC: contacts, photos, thumbnails, per-contact account
 * actions and icons, and a stream of contact-change events. Every RPC entry point, start, stop and
 * permission change is posted to one Handler, so the mutable fields are read and written on that
 * looper's thread. Starting means registering a permission listener, checking the Phonebook
 * feature permission, and only then listening for contact changes and setting ready. Request
 * handlers refuse work until ready, and an identity token lets stop or a newer start cancel a
 * permission check that is still pending.
 */
package com.taldevo.webphone.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.log.Logger2;

import com.google.protobuf.ByteString;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.common.services.phonebook.AccountActionModels;
import com.taldevo.common.services.phonebook.ContactActionsProvider;
import com.taldevo.common.services.phonebook.ContactModel;
import com.taldevo.common.services.phonebook.PhoneBookContacts;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.common.Image;
import com.taldevo.proto.rpc.services.permissions.Feature;
import com.taldevo.proto.rpc.services.phonebook.Account;
import com.taldevo.proto.rpc.services.phonebook.AccountActions;
import com.taldevo.proto.rpc.services.phonebook.AccountContactKind;
import com.taldevo.proto.rpc.services.phonebook.AccountsMimeTypeIconRequest;
import com.taldevo.proto.rpc.services.phonebook.AccountsMimeTypeIconResponse;
import com.taldevo.proto.rpc.services.phonebook.Contact;
import com.taldevo.proto.rpc.services.phonebook.ContactAccountsRequest;
import com.taldevo.proto.rpc.services.phonebook.ContactAccountsResponse;
import com.taldevo.proto.rpc.services.phonebook.ContactChangedEvent;
import com.taldevo.proto.rpc.services.phonebook.ContactPhotoRequest;
import com.taldevo.proto.rpc.services.phonebook.ContactPhotoResponse;
import com.taldevo.proto.rpc.services.phonebook.ContactsResponse;
import com.taldevo.proto.rpc.services.phonebook.ContactsThumbnailsRequest;
import com.taldevo.proto.rpc.services.phonebook.ContactsThumbnailsResponse;
import com.taldevo.proto.rpc.services.phonebook.Email;
import com.taldevo.proto.rpc.services.phonebook.LaunchAccountContactKindRequest;
import com.taldevo.proto.rpc.services.phonebook.PhoneNumber;
import com.taldevo.proto.rpc.services.phonebook.Phonebook;
import com.taldevo.webphone.permissions.PermissionUtils;
import com.taldevo.webphone.services.session.SessionController;

import androidx.core.util.Pair;

import java.util.List;

public class PhonebookService extends Phonebook
		implements
		PhoneBookContacts.ContactListener,
		SessionController {
	private static final String TAG = "i2";

	// contacts thumbnail size
	private final static int THUMBNAIL_SIZE = 50;

	private final Context context;
	/**
	 * Serialises all service work: the RPC handlers, start, stop and permission handling run
	 * through it, and it is also handed to contactsManager when listening starts.
	 */
	private Handler handler;

	private final PhoneBookContacts contactsManager;
	private final ContactActionsProvider accountActionsProvider;
	/**
	 * Only the most recent registration is kept; it is cleared by stopInternal only when the
	 * service was ready.
	 */
	private RpcCallback<ContactChangedEvent> contactChangedCallback;
	private PermissionManager permissionManager;
	/**
	 * Tracks whether permissionListener is currently added to permissionManager, so it is added
	 * once per start cycle and removed only if it was added.
	 */
	private boolean permissionRequested;
	/**
	 * True only after startIfTokenValid has started contact listening; checkReady gates every
	 * request handler on it.
	 */
	private boolean ready;
	/**
	 * Held as one instance so removeListener receives the same object that addListener was given;
	 * a new method reference would be a different object.
	 */
	private PermissionManager.PermissionListener permissionListener = this::onPermissionChanged;
	/**
	 * Identity token for the latest start attempt; ensureStarted replaces it and stopInternal sets
	 * it to null, so a pending permission result can tell it is stale.
	 */
	private Object stopToken;

	/**
	 * Nothing is started here; addListener must be called before any request can succeed.
	 */
	public PhonebookService(final Context context, final PermissionManager permissionManager,
							final Looper looper) {
		this.contactsManager = new PhoneBookContacts();
		this.accountActionsProvider = new ContactActionsProvider(context);
		this.context = context;
		this.handler = new Handler(looper);
		this.permissionManager = permissionManager;
		permissionRequested = false;
		ready = false;
	}

	/**
	 * Runs the callback in all three branches, so whoever asked to start is notified even when the
	 * start is refused or skipped.
	 */
	private void startIfTokenValid(Runnable callback, Object token, boolean isAllowed) {
		if (!isAllowed) {
			Logger2.logWarn(TAG, "phonebook mandatory permissions are not allowed, not starting.");
			callback.run();
			return;
		}

		// A stop or a newer ensureStarted since the permission check began has replaced the token,
		// so this result must not start listening.
		if (stopToken != token) {
			Logger2.logWarn(TAG, "we are stopped already");
			callback.run();
			return;
		}

		// Registers this service as the listener, which is how onContactChanged receives change
		// events.
		contactsManager.startListening(context, handler, PhonebookService.this);
		ready = true;
		callback.run();
	}

	/**
	 * Clearing the token first makes any permission check still in flight fail the token
	 * comparison in startIfTokenValid.
	 */
	private void stopInternal() {
		Logger2.logDebug(TAG, "stop");
		stopToken = null;
		if (permissionRequested) {
			permissionManager.removeListener(permissionListener);
			permissionRequested = false;
		}

		// If listening never started, there is nothing more to undo.
		if (!ready) return;

		contactsManager.stopListening();
		contactChangedCallback = null;
		ready = false;
	}

	/**
	 * this can be added multiple times, it automatically skip if already started.
	 *
	 * @param callback
	 */
	private void ensureStarted(final Runnable callback) {
		// Each call issues a fresh token. Example: call A makes t1, then call B makes t2 before
		// A's permission result arrives; A's result sees t2 != t1, skips starting and just runs
		// A's callback, while B's result can start the service.
		Object token = stopToken = new Object();
		if (!ready) {
			// we will not start without the permission
			PermissionUtils.checkFeaturePermission(permissionManager, Feature.Phonebook,
					(isAllowed) -> PhonebookService.this.startIfTokenValid(callback, token, isAllowed));
		} else {
			// Already started: the callback runs at once without re-checking the permission.
			callback.run();
		}
	}

	/**
	 * On failure it marks the controller failed and asks the permission manager to refresh the
	 * Phonebook feature; callers then return without running their done callback.
	 */
	private boolean checkReady(final RpcController controller) {
		if (!ready) {
			Logger2.logWarn(TAG, "called while not ready");
			controller.setFailed("not ready.");
			permissionManager.refreshFeature(Feature.Phonebook.name());
			return false;
		}
		return true;
	}

	/**
	 * Returns null when the contact cannot be looked up by handle; otherwise copies numbers,
	 * emails, websites, companies, handle, name and version, the same fields handleGetContacts
	 * copies per entry.
	 */
	private static Contact buildContact(final Context context, final String handle) {
		Contact.Builder contact = Contact.newBuilder();
		ContactModel.ContactEntry3 phoneContact = PhoneBookContacts.getContactById(context, handle, false);
		if (phoneContact == null) {
			return null;
		}

		for (ContactModel.PhoneNumber number : phoneContact.phoneNumbers) {
			contact.addNumbers(
					PhoneNumber.newBuilder()
							.setNumber(number.number)
							.setType(number.type)
							.setClearNumber(number.clearNumber)
							.build());
		}

		for (ContactModel.EmailAddress email : phoneContact.emails) {
			contact.addEmails(
					Email.newBuilder()
							.setAddress(email.address)
							.setType(email.type)
							.build()
			);
		}

		contact.addAllWebsites(phoneContact.websites);
		contact.addAllCompanyNames(phoneContact.companies);
		contact.setHandle(phoneContact.id);
		contact.setName(phoneContact.name);
		contact.setVersion(phoneContact.version);

		return contact.build();
	}

	/**
	 * Each public RPC method below only posts its handler to the handler thread; the work and the
	 * readiness check happen there.
	 */
	@Override
	public void getAccountMimeTypeIcon(
			final RpcController controller,
			final AccountsMimeTypeIconRequest request,
			final RpcCallback<AccountsMimeTypeIconResponse> done) {
		// run on handler thread
		handler.post(() -> PhonebookService.this.handleAccountMimeTypeIcon(request, controller, done));
	}

	@Override
	public void getContactAccounts(
			final RpcController controller,
			final ContactAccountsRequest request,
			final RpcCallback<ContactAccountsResponse> done) {
		// run on handler thread
		handler.post(() -> PhonebookService.this.handleContactAccounts(request, controller, done));
	}

	@Override
	public void getContacts(final RpcController controller, final Empty request, final RpcCallback<ContactsResponse> done) {
		// run on handler thread
		handler.post(() -> PhonebookService.this.handleGetContacts(controller, done));
	}

	@Override
	public void getPhoto(
			final RpcController controller,
			final ContactPhotoRequest request,
			final RpcCallback<ContactPhotoResponse> done) {
		// run on handler thread
		handler.post(() -> PhonebookService.this.handleGetPhoto(request, controller, done));
	}

	@Override
	public void getThumbnails(
			final RpcController controller,
			final ContactsThumbnailsRequest request,
			final RpcCallback<ContactsThumbnailsResponse> done) {
		// run on handler thread
		handler.post(() -> PhonebookService.this.handleGetThumbnails(request, controller, done));
	}

	@Override
	public void launchAccountContactKind(
			final RpcController controller,
			final LaunchAccountContactKindRequest request,
			final RpcCallback<Empty> done) {
		// run on handler thread
		handler.post(() -> PhonebookService.this.handleLaunchAccountContactKind(request, controller, done));
	}

	@Override
	public void registerEventOnContactChanged(
			final RpcController controller,
			final Empty request,
			final RpcCallback<ContactChangedEvent> done) {
		// run on handler thread
		handler.post(() -> PhonebookService.this.handleRegisterContactChanged(done));
	}

	/**
	 * A missing icon is not an error: the response is sent without an image.
	 */
	private void handleAccountMimeTypeIcon(
			final AccountsMimeTypeIconRequest request,
			final RpcController controller,
			final RpcCallback done) {
		Logger2.logDebug(TAG, "getAccountMimeTypeIcon, request: " + request);
		if (!checkReady(controller)) return;
		AccountsMimeTypeIconResponse.Builder accountsMimeTypeIconResponse =
				AccountsMimeTypeIconResponse.newBuilder();
		byte[] iconData = accountActionsProvider.getMimeTypeIcon(request.getIconHandle(),
				THUMBNAIL_SIZE);
		if (iconData != null) {
			accountsMimeTypeIconResponse.setImage(
					Image.newBuilder()
							.setType(Image.MimeType.PNG)
							.setData(ByteString.copyFrom(iconData))
							.build()
			);
		}

		done.run(accountsMimeTypeIconResponse.build());
	}

	/**
	 * Builds one AccountActions per account returned for the handle, nesting that account's
	 * contact kinds; an empty list yields an empty response.
	 */
	private void handleContactAccounts(
			final ContactAccountsRequest request,
			final RpcController controller,
			final RpcCallback done) {
		Logger2.logDebug(TAG, "getContactAccounts, request: " + request);
		if (!checkReady(controller)) return;

		ContactAccountsResponse.Builder contactAccountsResponse = ContactAccountsResponse.newBuilder();
		String contactHandle = request.getHandle();
		List<Pair<AccountActionModels.AccountInfo,
				List<AccountActionModels.ContactAccountKind>>> accountsAndActions =
				accountActionsProvider.getAccountsAndActions(contactHandle);
		for (Pair<AccountActionModels.AccountInfo,
				List<AccountActionModels.ContactAccountKind>> accountAndActions : accountsAndActions) {
			AccountActions.Builder accountActions = AccountActions.newBuilder();
			accountActions.setAccount(
					Account.newBuilder().setName(accountAndActions.first.name).setType(accountAndActions.first.type).build());
			for (AccountActionModels.ContactAccountKind contactAccountKind : accountAndActions.second) {
				accountActions.addAccountContactKinds(
						AccountContactKind.newBuilder()
								.setMimeType(contactAccountKind.mimeType)
								.setDetails(contactAccountKind.details)
								.setSummary(contactAccountKind.summary)
								.setIconHandle(contactAccountKind.iconHandle)
								.setActionId(contactAccountKind.actionId)
								.build());
			}
			contactAccountsResponse.addAccountAndActions(accountActions);
		}

		done.run(contactAccountsResponse.build());
	}

	/**
	 * Converts every entry from the contact list into a Contact, in list order, and returns them
	 * all in one response.
	 */
	private void handleGetContacts(
			final RpcController controller,
			final RpcCallback<ContactsResponse> done) {
		Logger2.logDebug(TAG, "getContacts");
		if (!checkReady(controller)) return;

		ContactsResponse.Builder contactsResponse = ContactsResponse.newBuilder();

		List<ContactModel.ContactEntry2> cList = PhoneBookContacts.getContactList2(context);
		for (ContactModel.ContactEntry2 contactEntry : cList) {
			Contact.Builder contact = Contact.newBuilder();
			for (ContactModel.PhoneNumber number : contactEntry.phoneNumbers) {
				contact.addNumbers(
						PhoneNumber.newBuilder()
								.setNumber(number.number)
								.setType(number.type)
								.setClearNumber(number.clearNumber)
								.build());
			}

			for (ContactModel.EmailAddress email : contactEntry.emails) {
				contact.addEmails(
						Email.newBuilder()
								.setAddress(email.address)
								.setType(email.type)
								.build()
				);
			}

			contact.addAllWebsites(contactEntry.websites);
			contact.addAllCompanyNames(contactEntry.companies);
			contact.setHandle(contactEntry.id);
			contact.setName(contactEntry.name);
			contact.setVersion(contactEntry.version);
			contactsResponse.addContacts(contact.build());
		}

		done.run(contactsResponse.build());
	}

	/**
	 * A contact without a photo gets a successful response with no photo set.
	 */
	private void handleGetPhoto(
			final ContactPhotoRequest request,
			final RpcController controller,
			final RpcCallback<ContactPhotoResponse> done) {
		Logger2.logDebug(TAG, "getPhoto, request: " + request);
		if (!checkReady(controller)) return;

		ContactPhotoResponse.Builder contactPhotoResponse = ContactPhotoResponse.newBuilder();
		String handle = request.getHandle();
		byte[] jpgData = PhoneBookContacts.getContactPhotoJpeg(context, handle);
		if (jpgData != null) {
			contactPhotoResponse.setPhoto(
					Image.newBuilder()
							.setData(ByteString.copyFrom(jpgData))
							.setType(Image.MimeType.JPEG)
							.build()
			);
		}

		done.run(contactPhotoResponse.build());
	}

	/**
	 * Result is a map keyed by handle: handles without a photo are left out, and a handle repeated
	 * in the request ends up as one map entry.
	 */
	private void handleGetThumbnails(
			final ContactsThumbnailsRequest request,
			final RpcController controller,
			final RpcCallback<ContactsThumbnailsResponse> done) {
		Logger2.logDebug(TAG, "getThumbnails, request: " + request);
		if (!checkReady(controller)) return;
		List<String> handles = request.getHandlesList();

		ContactsThumbnailsResponse.Builder thumbnailsResponse = ContactsThumbnailsResponse.newBuilder();
		for (int i = 0; i < handles.size(); i++) {
			String handle = handles.get(i);
			byte[] thumbnailJpg = PhoneBookContacts.getScaledContactPhotoJpeg(context, handle, THUMBNAIL_SIZE);
			if (thumbnailJpg != null) {
				thumbnailsResponse.putContactsToThumbnails(handle,
						Image.newBuilder()
								.setData(ByteString.copyFrom(thumbnailJpg))
								.setType(Image.MimeType.JPEG)
								.build());
			}
		}

		done.run(thumbnailsResponse.build());
	}

	/**
	 * When launching fails the controller is marked failed and done is not run.
	 */
	private void handleLaunchAccountContactKind(
			final LaunchAccountContactKindRequest request,
			final RpcController controller,
			final RpcCallback done) {
		Logger2.logDebug(TAG, "launchAccountContactKind, request: " + request);
		if (!checkReady(controller)) return;

		if (!accountActionsProvider.launchAction(
				request.getActionId(),
				request.getMimeType(),
				request.getAccountType())) {
			controller.setFailed("failed launching activity.");
			return;
		}

		done.run(Empty.getDefaultInstance());
	}


	/**
	 * Reuses the normal start path; the manager's callback is called once that start attempt
	 * finishes, whether or not it started.
	 */
	private void onPermissionGranted(PermissionManager.Callback internalCallback) {
		Logger2.logDebug(TAG, "changed permission, attempting to start.");
		ensureStarted(internalCallback::call);
	}

	/**
	 * The state argument is not read: any change to the Phonebook feature triggers a start
	 * attempt, and ensureStarted re-checks the permission when not ready.
	 */
	private void onPermissionChanged(String name,
											PermissionManager.PermissionState state,
											final PermissionManager.Callback internalCallback) {
		// skip
		if (!name.equals(Feature.Phonebook.name())) {
			// Changes to other features are acknowledged immediately so the manager is not left
			// waiting.
			internalCallback.call();
			return;
		}
		Logger2.logDebug(TAG, "changed permission");
		handler.post(() -> PhonebookService.this.onPermissionGranted(internalCallback));
	}

	/**
	 * Stores the callback without answering; it is run again for each later change event and
	 * replaces any earlier registration.
	 */
	private void handleRegisterContactChanged(
			final RpcCallback<ContactChangedEvent> callback) {
		Logger2.logDebug(TAG, "registerEventOnContactChanged, callback: " + callback);
		contactChangedCallback = callback;
	}

	/**
	 * Removed contacts are sent with only handle, name and version from the change data; other
	 * changes look the contact up again for full details.
	 */
	@Override
	public void onContactChanged(ContactModel.ContactBase changedContact, ContactModel.ChangeType changeType) {
		if (contactChangedCallback != null) {
			ContactChangedEvent.Builder contactChangedEvent = ContactChangedEvent.newBuilder();
			// A change type other than these three leaves the change field unset and still goes
			// through the full lookup below.
			if (changeType == ContactModel.ChangeType.Added) {
				contactChangedEvent.setChange(ContactChangedEvent.ContactChange.ADDED);
			} else if (changeType == ContactModel.ChangeType.Modified) {
				contactChangedEvent.setChange(ContactChangedEvent.ContactChange.MODIFIED);
			} else if (changeType == ContactModel.ChangeType.Removed) {
				contactChangedEvent.setChange(ContactChangedEvent.ContactChange.REMOVED);

				// skip building full contact info for 'removed contact' event
				contactChangedEvent.setContact(
						Contact.newBuilder()
								.setHandle(changedContact.id)
								.setName(changedContact.name)
								.setVersion(changedContact.version)
								.build());
				contactChangedCallback.run(contactChangedEvent.build());
				return;
			}

			// If the lookup fails, for example because the contact is already gone, the event is
			// dropped and only logged.
			Contact contact = buildContact(context, changedContact.id);
			if (contact == null) {
				Logger2.logWarn(TAG, "failed getting contact handle: " + changedContact.id +
						" not sending event.");
				return;
			}

			contactChangedEvent.setContact(contact);
			contactChangedCallback.run(contactChangedEvent.build());
		} else {
			Logger2.logWarn(TAG, "OnContactChanged() got event without event registered.");
		}
	}

	/**
	 * start the service only in this case, notify the callback if available
	 * all of our events must be added and listened only after this call.
	 *
	 * @param callback
	 */
	private void handleStart(SessionController.SessionStopListener callback) {
		// The permission listener is added only once per start cycle, even when start is requested
		// again before a stop.
		Logger2.logDebug(TAG, "start");
		if (!permissionRequested) {
			permissionManager.addListener(permissionListener, PermissionManager.Priority2.High);
			permissionRequested = true;
		}

		// The session listener's onStopped is what runs once this start attempt finishes, whether
		// or not listening started.
		ensureStarted(callback::onStopped);
	}

	@Override
	public void stop() {
		// Posted so it runs after any start or request already queued on the handler.
		handler.post(() -> PhonebookService.this.stopInternal());
	}

	@Override
	public void addListener(SessionController.SessionStopListener callback) {
		// Adding a session listener is what triggers the start sequence.
		handler.post(() -> PhonebookService.this.handleStart(callback));
	}
}
