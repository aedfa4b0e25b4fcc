/*
 * Checked exception for an unresolved feature id, carrying one fixed message.
 */
package com.taldevo.webphone.applicationFeatures;

public class FeatureNotFoundException extends Exception {
    public FeatureNotFoundException() {
        super("Feature setting not found.");
    }
}
