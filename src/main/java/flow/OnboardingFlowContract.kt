package flow

import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow
import com.taldevo.webphone.services.onboarding.legacy.OnboardingState2
import com.taldevo.webphone.services.onboarding.legacy.OnboardingStep

/** The onboarding flow as its users see it: the steps, the current one, and their listeners. */
interface OnboardingFlowContract {
    fun onStateUpdated(state: OnboardingState2)
    fun setStatesChangedListener(statesChangedListener: OnboardingFlow.OnStatesChangedListener)
    fun clearStatesChangedListener()
    fun setStateChangedListener(stateChangedListener: OnboardingFlow.OnStateChangedListener)
    fun clearStateChangedListener()
    fun setFinishFromWebListener(onFinishFromWebListener: () -> Unit)
    fun clearFinishListener()
    fun clear()
    fun goToStep(step: OnboardingStep)
    fun finish(notifyListener: Boolean)
    fun getCurrentStep(): OnboardingStep?
    fun replaceStep(from: OnboardingStep, to: OnboardingStep)
    fun hasPendingSteps(): Boolean
    fun getStates(): List<OnboardingState2>
}
