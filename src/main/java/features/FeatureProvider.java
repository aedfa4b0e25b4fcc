package features;

/**
 * The app's feature switches: each tells whether one feature is on.
 */
public interface FeatureProvider {
    boolean isFeedEnabled();

    boolean isPermissionsReasonEnabled();

    boolean isSmsPermissionEnabled();

    boolean isStoragePermissionEnabled();

    boolean isMandatoryPermissionsEnabled();

    boolean isNotificationAccessPermissionEnabled();

    boolean isOverlayPermissionToStartActivityRequired();

    boolean isSmsEnabled();

    boolean isPcContainerEnabled();

    boolean isBluetoothDiscoveryEnabled();

    boolean isBatteryOptimizationPermissionEnabled();

    boolean isBoardingTroubleshootingEnabled();

    boolean isFeatureDiagnosticsEnabled();

    boolean isAccessibilityServiceEnabled();

    boolean isCompanionEnabled();

    boolean isMultiAccountEnabled();

    boolean isPlaySoundOnScanEnabled();

    boolean isRateUsEnabled();

    boolean isFeedPersistenceEnabled();

    boolean isDisconnectFromNotificationEnabled();

    boolean isResumeTransferEnabled();

    boolean isConnectVisibleInOnboarding();

    boolean isReportingSyncEnabled();

    boolean isCapabilitiesEnabled();

    boolean isSendFileFromMainPageEnabled();

    boolean isMainGroupOnboardingEnabled();

    boolean isMirroringEnabled();

    boolean isMediaEnabled();

    boolean isExtendedAbilitiesEnabled();

    boolean isAppsEnabled();

    boolean isWifiEnabled();

    boolean isExpirationShareItemEnabled();

    boolean isFeedPendingReminderEnabled();

    boolean isMissedCallsAsNotificationEnabled();

    boolean isIncomingCallsEnabled();

    boolean isExtendedScreenEnabled();

    boolean isUniversalControlEnabled();

    boolean isMagicMoveEnabled();

    boolean isBleEnabled();

    boolean isHotspotEnabled();
}
