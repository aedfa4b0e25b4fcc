package com.taldevo.webphone.services;

import com.taldevo.webphone.services.onboarding.legacy.OnboardingFlow;
import com.taldevo.webphone.services.onboarding.legacy.OnboardingState2;

import java.util.List;

public interface OnboardingLegacyController {
    void setOnboardingCallback(@q6.l_2 OnboardingFlow.OnStatesChangedListener callback);
    void begin();

    @q6.l_2
    List<OnboardingState2> getSteps();

    void setCurrentStep(@q6.m_2 String currentStep);
    void finish();
    void stop();
    void addStep(@q6.l_2 OnboardingState2 onboardingStep);
}
