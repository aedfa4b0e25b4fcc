/*
 * A settings preference whose bound layout holds a disconnect button. A listener passed to
 * setClickListener is stored and attached whenever the button exists, so it works whether it is
 * set before or after the view is bound.
 */
package com.taldevo.webphone.settings;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.intel.mde.R;

public class CustomButtonLayoutPreference extends Preference {

    private Button disconnectButton;
    private View.OnClickListener pendingClickListener;

    public CustomButtonLayoutPreference(Context context) {
        super(context);
    }

    public CustomButtonLayoutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButtonLayoutPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setClickListener(View.OnClickListener listener) {
        // Kept so that a listener set before the first bind, or before a rebind, still reaches the
        // new button.
        pendingClickListener = listener;
        if (disconnectButton != null) {
            disconnectButton.setOnClickListener(listener);
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Looked up on each bind because the preference may be bound to a different view object
        // each time.
        disconnectButton = view.findViewById(R.id.disconnect_btn);
        if (pendingClickListener != null) {
            disconnectButton.setOnClickListener(pendingClickListener);
            // The held listener is applied again on every bind.
        }
    }
}
