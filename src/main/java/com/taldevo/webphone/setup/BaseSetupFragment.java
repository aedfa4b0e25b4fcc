package com.taldevo.webphone.setup;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class BaseSetupFragment extends Fragment {
    /**
     * Held weakly, so fragments do not keep the SetupState alive; get() may return null.
     */
    protected WeakReference<SetupState> setupStateRef;

    public void setSetupState(SetupState setupState) {
        setupStateRef = new WeakReference<>(setupState);
    }
}
