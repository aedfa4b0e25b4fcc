package com.taldevo.common.services.phonebook;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The phonebook's contact shapes: a header (id, name, version), the listed contact with its numbers,
 * emails, websites and companies, and the single contact that may also carry its photo.
 */
public final class ContactModel {

    private ContactModel() {
    }

    public enum ChangeType {
        Added,
        Modified,
        Removed
    }

    /** Header of a contact; the revision walk compares ids and versions only. */
    public static class ContactBase {
        public String id;
        public String name;
        public int version;
    }

    /** A contact as listed, with everything but its photo. */
    public static class ContactEntry2 extends ContactBase {
        public final List<PhoneNumber> phoneNumbers = new ArrayList<>();
        public final List<EmailAddress> emails = new ArrayList<>();
        public final List<String> websites = new ArrayList<>();
        public final List<String> companies = new ArrayList<>();
    }

    /** A single contact looked up by id or number; photo is set only when asked for. */
    public static class ContactEntry3 extends ContactEntry2 {
        public Photo photo;
    }

    /** One phone number: the normalized form, the number as shown, and its type label. */
    public static class PhoneNumber {
        public final String clearNumber;
        public final String number;
        public final String type;

        public PhoneNumber(String clearNumber, String number, String type) {
            this.clearNumber = clearNumber;
            this.number = number;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PhoneNumber)) return false;
            PhoneNumber that = (PhoneNumber) o;
            return Objects.equals(clearNumber, that.clearNumber)
                    && Objects.equals(number, that.number)
                    && Objects.equals(type, that.type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(clearNumber, number, type);
        }
    }

    public static class EmailAddress {
        public final String address;
        public final String type;

        public EmailAddress(String address, String type) {
            this.address = address;
            this.type = type;
        }
    }
}
