/*
 * Lists the onboarding steps, each with the prerequisite steps while which it also counts as
 * active for OnboardingStatesChange.isActiveFor. Enum entries are built in declaration order, so
 * each prerequisite must be declared above the step that lists it; CONNECTING_STEP is declared
 * before CONNECT_STEP for this reason.
 */
package com.taldevo.webphone.services.onboarding.legacy

enum class OnboardingStep(
    val prerequisites: List<OnboardingStep> = listOf(),
) {
    CONNECTING_STEP(),
    CONNECT_STEP(listOf(CONNECTING_STEP)),
    CONTACTS_STEP(),
    STORAGE_STEP(),
    MISSED_CALLS_STEP(),
    SPECIAL_NOTIFICATIONS_STEP(
        listOf(MISSED_CALLS_STEP),
    ),
    SPECIAL_NOTIFICATIONS_DIALOG_STEP(
        listOf(MISSED_CALLS_STEP),
    ),
    NOTIFICATIONS_STEP(
        listOf(MISSED_CALLS_STEP),
    ),
    NOTIFICATIONS_DIALOG_STEP(
        listOf(MISSED_CALLS_STEP),
    ),
    BATTERY_OPTIMIZATION_SUB_STEP(),
    BATTERY_OPTIMIZATION_STEP(),
    LINK_PHONE_STEP(
        listOf(BATTERY_OPTIMIZATION_SUB_STEP),
    ),
    SPECIAL_SMS_STEP(),
    SMS_STEP(listOf(SPECIAL_SMS_STEP)),
    FINISH_STEP(),
    FINISH_ADHOC_STEP(),
    BLUETOOTH_PAIR_STEP(),
    BLUETOOTH_DISCOVERY_STEP(listOf(BLUETOOTH_PAIR_STEP)),
    BLUETOOTH_PAIRING_IN_PROGRESS(),
}
