/*
 * Four actions that each open one legal or support link.
 */
package com.taldevo.webphone.eula;

public interface EulaLinkActions {
    void openPrivacyPolicy();

    void openSupportPage();

    void openLicenseAgreement();

    void openTermsOfService();
}
