/*
 * Builds an ordered list of onboarding step states once, at construction, from device checks,
 * feature flags and stored preferences, then tracks the current step and reports changes to
 * listeners. goToStep and finish send the live list to the states listener. onStateUpdated relays
 * single updates and fires the finish callback for FINISH_STEP. finish, replaceStep, clear and
 * reset all mutate that one list, so getStates callers and earlier events see later changes.
 * getOrCreate keeps one instance for the whole process.
 */
package com.taldevo.webphone.services.onboarding.legacy

import android.content.Context
import android.os.Build
import com.taldevo.utils_internal.settings.OemAutoStart
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.applicationFeatures.FeatureSettings
import com.taldevo.webphone.utils.DeviceVersionChecks
import app.consent.ConsentStatus
import flow.OnboardingFlowContract
import app.log.Logger2
import app.onboarding.OnboardingPreferences

class OnboardingFlow(
    private val context: Context,
    private val featureProvider: FeatureSettings,
    private val onboardingConfig: OnboardingPreferences,
) : OnboardingFlowContract {
    fun interface OnStatesChangedListener {
        fun onStatesChanged(step: OnboardingStatesChange)
    }

    interface OnStateChangedListener {
        fun onStateUpdated(state: OnboardingState2)
    }

    // public events
    private var statesChangedListener: OnStatesChangedListener? = null
    private var stateChangedListener: OnStateChangedListener? = null
    /**
     * Called from onStateUpdated for FINISH_STEP updates, before the state listener.
     */
    private var onFinishFromWebListener: (() -> Unit)? = null

    // state
    private var currentStep: OnboardingStep? = null
    /**
     * The list is assigned only here, so after clear or reset it stays empty for the life of this
     * instance, including the shared one.
     */
    private var states = buildSteps()

    /**
     * Used when the battery-optimization flow is off; it can add both entries: a visible
     * LINK_PHONE_STEP on Android Q and later, and a visible BATTERY_OPTIMIZATION_STEP when isMi9
     * holds.
     */
    private fun addOptionalSteps(steps: ArrayList<OnboardingState2>) {
        val miuiAutoStartFeature = OemAutoStart.isMi9()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            steps.add(
                OnboardingState2(
                    OnboardingStep.LINK_PHONE_STEP,
                    isVisible = true,
                    skipToLast = true,
                ),
            )
        }

        if (miuiAutoStartFeature) {
            steps.add(
                OnboardingState2(
                    OnboardingStep.BATTERY_OPTIMIZATION_STEP,
                    isVisible = true,
                ),
            )
        }
    }

    /**
     * On Q and later, a hidden BATTERY_OPTIMIZATION_SUB_STEP may follow LINK_PHONE_STEP; it is
     * that step's prerequisite, so the link step stays active while the sub step is current. Below
     * Q, only a hidden BATTERY_OPTIMIZATION_STEP may be added, and no link step.
     */
    private fun addBatterySteps(steps: ArrayList<OnboardingState2>) {
        val miuiAutoStartFeature = OemAutoStart.isMi9()

        if (DeviceVersionChecks.isBatteryOptimizationFlow()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                steps.add(
                    OnboardingState2(
                        OnboardingStep.LINK_PHONE_STEP,
                        isVisible = true,
                        skipToLast = true,
                    ),
                )
                if (miuiAutoStartFeature) {
                    steps.add(
                        OnboardingState2(
                            OnboardingStep.BATTERY_OPTIMIZATION_SUB_STEP,
                            isVisible = false,
                        ),
                    )
                }
            } else {
                if (miuiAutoStartFeature) {
                    steps.add(
                        OnboardingState2(
                            OnboardingStep.BATTERY_OPTIMIZATION_STEP,
                            isVisible = false,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Insertion order is the step order, and the full list always ends with FINISH_STEP. Example:
     * with SMS, Bluetooth and missed calls off, the battery flow off, Android Q and isMi9 false,
     * the list is CONNECT, CONNECTING, CONTACTS, STORAGE, LINK_PHONE, FINISH.
     */
    private fun buildSteps(): ArrayList<OnboardingState2> {
        if (DeviceVersionChecks.isMinimalOnboarding()) {
            return buildMinimalSteps()
        }

        val states = arrayListOf<OnboardingState2>()
        // An empty list here has no FINISH_STEP, and hasPendingSteps returns false.
        if (AppPreferences.isPermissionsOnboarding(context)) {
            return states
        }

        states.add(
            OnboardingState2(
                OnboardingStep.CONNECT_STEP,
                isVisible = featureProvider.isConnectVisibleInOnboarding(),
            ),
        )
        states.add(
            OnboardingState2(
                OnboardingStep.CONNECTING_STEP,
                isVisible = false,
            ),
        )

        states.add(
            OnboardingState2(
                OnboardingStep.CONTACTS_STEP,
                state = ConsentStatus.Default,
            ),
        )
        states.add(
            OnboardingState2(
                OnboardingStep.STORAGE_STEP,
                state = ConsentStatus.Default,
            ),
        )

        // SPECIAL_SMS_STEP is SMS_STEP's prerequisite, so the SMS step stays active while the
        // hidden step is current.
        if (featureProvider.isSmsEnabled()) {
            states.add(
                OnboardingState2(
                    OnboardingStep.SMS_STEP,
                    state = ConsentStatus.Default,
                ),
            )
            states.add(
                OnboardingState2(
                    OnboardingStep.SPECIAL_SMS_STEP,
                    state = ConsentStatus.Default,
                    isVisible = false,
                    skipToLast = false,
                ),
            )
        }

        // Only discovery is visible, and it stays active while BLUETOOTH_PAIR_STEP is current.
        if (featureProvider.isBluetoothDiscoveryEnabled()) {
            states +=
                OnboardingState2(
                    OnboardingStep.BLUETOOTH_DISCOVERY_STEP,
                    isVisible = true,
                    skipToLast = true,
                )
            states +=
                OnboardingState2(OnboardingStep.BLUETOOTH_PAIR_STEP, isVisible = false, skipToLast = true)
            states +=
                OnboardingState2(
                    OnboardingStep.BLUETOOTH_PAIRING_IN_PROGRESS,
                    isVisible = false,
                    skipToLast = true,
                )
        }

        if (DeviceVersionChecks.isBatteryOptimizationFlow()) {
            addBatterySteps(states)
        } else {
            addOptionalSteps(states)
        }

        // Either notifications step is followed by a hidden MISSED_CALLS_STEP, which is a
        // prerequisite of both, so the visible step stays active during it.
        if (featureProvider.isMissedCallsAsNotificationEnabled()) {
            if (OemAutoStart.canMiuiAutoStart(context)) {
                states.add(
                    OnboardingState2(
                        OnboardingStep.SPECIAL_NOTIFICATIONS_STEP,
                        isVisible = true,
                        skipToLast = true,
                    ),
                )
            } else {
                states.add(
                    OnboardingState2(
                        OnboardingStep.NOTIFICATIONS_STEP,
                        isVisible = true,
                        skipToLast = true,
                    ),
                )
            }

            states.add(
                OnboardingState2(
                    OnboardingStep.MISSED_CALLS_STEP,
                    isVisible = false,
                    skipToLast = true,
                ),
            )
        }

        states.add(
            OnboardingState2(
                OnboardingStep.FINISH_STEP,
                isVisible = false,
            ),
        )

        return states
    }

    /**
     * Returns empty once onboarding is recorded as complete. Otherwise it returns two hidden
     * connect entries and a visible FINISH_STEP.
     */
    private fun buildMinimalSteps(): ArrayList<OnboardingState2> {
        val states = arrayListOf<OnboardingState2>()
        if (onboardingConfig.isOnboardingCompleted) return states

        states.add(
            OnboardingState2(
                OnboardingStep.CONNECT_STEP,
                isVisible = false,
            ),
        )

        states.add(
            OnboardingState2(
                OnboardingStep.CONNECTING_STEP,
                isVisible = false,
            ),
        )

        states.add(
            OnboardingState2(
                OnboardingStep.FINISH_STEP,
            ),
        )

        return states
    }

    /**
     * The finish callback runs first, and only for FINISH_STEP. The state listener gets every
     * update.
     */
    override fun onStateUpdated(state: OnboardingState2) {
        if (state.step == OnboardingStep.FINISH_STEP) {
            onFinishFromWebListener?.invoke()
        }

        stateChangedListener?.onStateUpdated(state)
    }

    override fun setStatesChangedListener(statesChangedListener: OnStatesChangedListener) {
        this.statesChangedListener = statesChangedListener
    }

    override fun clearStatesChangedListener() {
        statesChangedListener = null
    }

    /**
     * Acts only once a step has been set, so a flow that was never navigated keeps its states;
     * reset clears in every case.
     */
    override fun clear() {
        if (currentStep != null) {
            currentStep = null
            states.clear()

            Logger2.logDebug(TAG, "Onboarding data was cleared")
        }
    }

    /**
     * The event holds the live list rather than a copy.
     */
    override fun goToStep(step: OnboardingStep) {
        currentStep = step
        val statesEvent =
            OnboardingStatesChange(
                step,
                states,
            )

        statesChangedListener?.onStatesChanged(statesEvent)
    }

    override fun clearFinishListener() {
        onFinishFromWebListener = null
    }

    /**
     * toList copies the list but not its elements, so setting Skipped also changes the stored
     * states. Example: Default CONTACTS becomes Skipped, Accepted STORAGE is unchanged, and FINISH
     * stays Default. currentStep becomes FINISH_STEP even when no listener is notified.
     */
    override fun finish(notifyListener: Boolean) {
        val states = states.toList()
        states.forEach {
            if (it.state == ConsentStatus.Default && it.step != OnboardingStep.FINISH_STEP) {
                it.state = ConsentStatus.Skipped
            }
        }

        currentStep = OnboardingStep.FINISH_STEP
        if (notifyListener) {
            statesChangedListener?.onStatesChanged(
                OnboardingStatesChange(
                    OnboardingStep.FINISH_STEP,
                    states,
                ),
            )
        }
    }

    override fun setStateChangedListener(stateChangedListener: OnStateChangedListener) {
        this.stateChangedListener = stateChangedListener
    }

    override fun getCurrentStep(): OnboardingStep? = currentStep

    override fun setFinishFromWebListener(onFinishFromWebListener: () -> Unit) {
        this.onFinishFromWebListener = onFinishFromWebListener
    }

    /**
     * Does nothing when from is absent. Only the first match is replaced, at the same index. The
     * new entry keeps the old visibility and skip flag, but its consent goes back to Default.
     * Example: [CONNECT, SMS, FINISH] with SMS replaced by SPECIAL_SMS gives [CONNECT,
     * SPECIAL_SMS, FINISH].
     */
    override fun replaceStep(
        from: OnboardingStep,
        to: OnboardingStep,
    ) {
        val fromState = states.firstOrNull { it.step == from } ?: return

        val index = states.indexOf(fromState)
        states.remove(fromState)
        states.add(
            index,
            OnboardingState2(
                to,
                isVisible = fromState.isVisible,
                skipToLast = fromState.skipToLast,
            ),
        )
    }

    override fun clearStateChangedListener() {
        stateChangedListener = null
    }

    /**
     * Skipped counts as pending, so after finish this stays true unless every non-finish state is
     * Accepted; an empty list gives false.
     */
    override fun hasPendingSteps(): Boolean = this.states.any { it.state != ConsentStatus.Accepted && it.step != OnboardingStep.FINISH_STEP }

    override fun getStates(): List<OnboardingState2> = this.states

    fun reset() {
        currentStep = null
        states.clear()
    }

    companion object {
        private const val TAG = "OnboardingFlow"

        private var sharedInstance: OnboardingFlow? = null

        /**
         * The first caller's arguments build the instance, and the arguments of later calls are
         * ignored.
         */
        fun getOrCreate(
            context: Context,
            featureProvider: FeatureSettings,
            onboardingConfig: OnboardingPreferences,
        ): OnboardingFlow =
            sharedInstance ?: synchronized(this) {
                sharedInstance ?: OnboardingFlow(context, featureProvider, onboardingConfig).also { sharedInstance = it }
            }
    }
}
