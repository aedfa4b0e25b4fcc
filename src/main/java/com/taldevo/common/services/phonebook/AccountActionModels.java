package com.taldevo.common.services.phonebook;

/** A contact's accounts and the account-specific actions (data rows) each one offers. */
public final class AccountActionModels {

    private AccountActionModels() {
    }

    public static class AccountInfo {
        public final String name;
        public final String type;

        public AccountInfo(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    public static class ContactAccountKind {
        public final String mimeType;
        public final String summary;
        public final String details;
        public final String iconHandle;
        public final String actionId;

        public ContactAccountKind(String mimeType, String summary, String details,
                                  String iconHandle, String actionId) {
            this.mimeType = mimeType;
            this.summary = summary;
            this.details = details;
            this.iconHandle = iconHandle;
            this.actionId = actionId;
        }
    }
}
