package com.taldevo.webphone.eula;

import android.content.Context;
import android.content.Intent;

import com.taldevo.utils.IntentFactory;

/**
 * Opens three links with a plain URL intent. Only the support page goes through the EULA intent.
 * Every link opens in a new task, as the context may be the application's.
 */
public class ExternalEulaLinkActions implements EulaLinkActions {
    private final Context context;

    private final EulaUrls linksProvider;

    public ExternalEulaLinkActions(Context context, EulaUrls linksProvider) {
        this.context = context;
        this.linksProvider = linksProvider;
    }

    private void launchUrl(Context context, String str) {
        // The stored Context may not be an Activity (the welcome page passes the application), so
        // the browser starts in a new task.
        context.startActivity(IntentFactory.createUrlIntent(str).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void launchUrlInNewTask(Context context, String str) {
        Intent createEulaIntent = ui.IntentFactory.createEulaIntent(context, str);
        // NEW_TASK is needed because the stored Context may not be an Activity, and startActivity
        // from a non-Activity context without it throws.
        createEulaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(createEulaIntent);
    }

    @Override
    public void openPrivacyPolicy() {
        launchUrl(context, linksProvider.getEvaluationLicenseUrl());
    }

    @Override
    public void openSupportPage() {
        launchUrlInNewTask(context, linksProvider.getTermsUrl());
    }

    @Override
    public void openLicenseAgreement() {
        launchUrl(context, linksProvider.getAppName());
    }

    @Override
    public void openTermsOfService() {
        launchUrl(context, linksProvider.getPrivacyUrl());
    }
}
