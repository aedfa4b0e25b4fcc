/*
 * Contact list screen: callers build its intent with createIntent, which stores a display type
 * ordinal and optional phone numbers. onCreate decodes those extras and wires a
 * ContactsController, backed by a PhonebookReader, to a ContactAdapter. The controller is started
 * in onStart and stopped in onStop. Results come back through onContactsLoaded and are handed to
 * the adapter on the UI thread, and a click selects the item at that position.
 */
package com.taldevo.webphone.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taldevo.common.services.phonebook.PhonebookReader
import databinding.ContactsBinding

class ContactsActivity : AppCompatActivity(), ContactsController.ContactsControllerListener {
    companion object {
        private const val ACTION_KEY = "action_key"
        private const val PHONE_NUMBERS_KEY = "phone_numbers_key"

        /**
         * The display type travels as its ordinal, so readIntentExtras can only map it back while
         * the enum order stays the same.
         */
        fun createIntent(
            context: Context,
            displayType: DisplayType,
            phoneNumbers: ArrayList<String>? = null
        ): Intent {
            val intent = Intent(context, ContactsActivity::class.java)
            intent.putExtra(ACTION_KEY, displayType.ordinal)
            if (phoneNumbers != null) {
                intent.putStringArrayListExtra(PHONE_NUMBERS_KEY, phoneNumbers)
            }
            return intent
        }
    }

    private lateinit var binding: ContactsBinding
    private lateinit var displayType: DisplayType
    private lateinit var contactsController: ContactsController
    /**
     * Starts as an empty list, so the controller always receives a non-null list even when no
     * numbers are passed.
     */
    private var phoneNumbers: ArrayList<String> = ArrayList()
    private lateinit var contactAdapter: ContactAdapter

    private fun submitContacts(contacts: List<Contact>) {
        contactAdapter.setContacts(contacts)
    }

    private fun readIntentExtras() {
        if (intent != null) {
            phoneNumbers = intent.getStringArrayListExtra(PHONE_NUMBERS_KEY) ?: ArrayList()
            // The stored int indexes DisplayType.values(); a missing extra falls back to the
            // ALL_CONTACTS ordinal.
            displayType = DisplayType.values()[
                intent
                    .getIntExtra(ACTION_KEY, DisplayType.ALL_CONTACTS.ordinal)
            ]
        } else {
            displayType = DisplayType.ALL_CONTACTS
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        val phonebookReader = PhonebookReader(this)
        // The activity passes itself as the listener, which is how onContactsLoaded receives the
        // results.
        contactsController = ContactsController(this, phonebookReader)
        contactAdapter = ContactAdapter(
            object : ContactItemView.ContactItemListener {
                override fun onItemClicked(item: Contact, position: Int) {
                    // contactAdapter is read only when an item is clicked, and by then the
                    // assignment has already completed.
                    contactAdapter.selectItem(position)
                }
            },
            displayType
        )
        binding.recyclerView.adapter = contactAdapter
    }

    override fun onStart() {
        super.onStart()
        // Called on every onStart and paired with stop in onStop, so contacts load again each time
        // the screen becomes visible.
        contactsController.start(displayType, phoneNumbers)
    }

    override fun onStop() {
        super.onStop()
        contactsController.stop()
    }

    override fun onContactsLoaded(contacts: List<Contact>) {
        // The callback may run off the main thread, and runOnUiThread moves the adapter update
        // onto the UI thread.
        runOnUiThread {
            submitContacts(contacts)
        }
    }
}
