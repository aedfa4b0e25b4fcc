package com.taldevo.webphone.main;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class MainActivity2 extends ComponentActivity {
    public static final int $stable = 0;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A null parent composition selects the default parent; the screen content is the shared
        // composable singleton.
        ComponentActivityKt.setContent(this, null, MainComposableSingletons.INSTANCE.getThemedScaffold());
    }
}
