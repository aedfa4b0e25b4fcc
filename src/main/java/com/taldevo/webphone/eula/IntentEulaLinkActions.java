/*
 * Opens every link through ui.IntentFactory.createEulaIntent, started in a new task. Each action
 * reads one EulaUrls getter: openPrivacyPolicy uses getEvaluationLicenseUrl, openSupportPage uses
 * getTermsUrl, openLicenseAgreement uses getAppName, and openTermsOfService uses getPrivacyUrl.
 */
package com.taldevo.webphone.eula;

import android.content.Context;
import android.content.Intent;

public class IntentEulaLinkActions implements EulaLinkActions {
    private Context context;
    private EulaUrls linksProvider;

    public IntentEulaLinkActions(Context context, EulaUrls linksProvider) {
        this.context = context;
        this.linksProvider = linksProvider;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the stored context is not an
     * Activity.
     */
    private void launchUrlInNewTask(Context context, String str) {
        Intent createEulaIntent = ui.IntentFactory.createEulaIntent(context, str);
        createEulaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(createEulaIntent);
    }

    @Override
    public void openPrivacyPolicy() {
        launchUrlInNewTask(context, linksProvider.getEvaluationLicenseUrl());
    }

    @Override
    public void openSupportPage() {
        launchUrlInNewTask(context, linksProvider.getTermsUrl());
    }

    @Override
    public void openLicenseAgreement() {
        launchUrlInNewTask(context, linksProvider.getAppName());
    }

    @Override
    public void openTermsOfService() {
        launchUrlInNewTask(context, linksProvider.getPrivacyUrl());
    }
}
