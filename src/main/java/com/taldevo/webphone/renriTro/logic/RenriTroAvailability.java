/*
 * Reports the feature as available only when the application context exists, the stored auth state
 * is authorized and the permission check passes.
 */
package com.taldevo.webphone.renriTro.logic;

import android.content.Context;

import com.taldevo.webphone.WebPhoneApplication;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.setup.PermissionsProvider;

import feature.FeatureAvailability;

public class RenriTroAvailability implements FeatureAvailability {

    @Override
    public boolean isAvailable() {
        Context context = WebPhoneApplication.Companion.getInstance().getApplicationContext();
        if (context == null) {
            return false;
        }
        PermissionsProvider permissionsProvider = new PermissionsProvider(context, FeaturesFactory.getFeatures(context));
        boolean isDataSourceAvailable = AuthStateManager.getInstance(context).getAuthState().isAuthorized();
        return isDataSourceAvailable && arePermissionsSatisfied(permissionsProvider);
    }

    /**
     * Permissions count as satisfied when all required ones are granted, or otherwise when the
     * phone feature is not available. Missing permissions therefore block availability only while
     * the phone feature is available.
     */
    private boolean arePermissionsSatisfied(PermissionsProvider permissionsProvider) {
        if (permissionsProvider.hasAllRequiredPermissions()) {
            return true;
        } else {
            return !permissionsProvider.isPhoneFeatureAvailable();
        }
    }
}
