/*
 * Resolves a display title for a phone number from the device contacts, using the application
 * context.
 */
package com.taldevo.webphone.services.sms.logic;

import android.content.Context;

import com.taldevo.common.services.phonebook.ContactModel;
import com.taldevo.common.services.phonebook.PhoneBookContacts;

/**
 * Return contact display name as specified in android phonebook application.
 */
public class PhonebookTitleProvider implements TitleProvider {

    private Context context;
    private String phoneNumber;

    public PhonebookTitleProvider(Context context, String phoneNumber) {
        this.context = context.getApplicationContext();
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getTitle() {
        // A null number gives a null title; a number with no matching contact is returned as the
        // title itself.
        if (phoneNumber == null) {
            return null;
        }
        ContactModel.ContactBase contact = PhoneBookContacts.getContactByNumber(context, phoneNumber, false);
        return contact != null ? contact.name : phoneNumber;
    }

}
