/*
 * Declares control of a step-based onboarding flow: a state-change listener, begin, finish and
 * stop, a list of steps that can be extended, and a current step chosen by name, which may be
 * null.
 */
package com.taldevo.webphone.services;

import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow;
import com.taldevo.webphone.services.onboarding.legacy.OnboardingState2;

import java.util.List;

public interface OnboardingLegacyController {
    void setOnboardingCallback(@org.jetbrains.annotations.NotNull OnboardingFlow.OnStatesChangedListener callback);
    void begin();

    @org.jetbrains.annotations.NotNull
    List<OnboardingState2> getSteps();

    void setCurrentStep(@org.jetbrains.annotations.Nullable String currentStep);
    void finish();
    void stop();
    void addStep(@org.jetbrains.annotations.NotNull OnboardingState2 onboardingStep);
}
