/*
 * A preference that hands its row view to a caller-supplied callback each time the view is
 * produced. This lets the caller adjust a custom layout without subclassing.
 */
package com.taldevo.webphone.settings;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustomLayoutPreference extends Preference {

    public interface ViewCallback {
        void onViewBound(View v);
    }

    private static final String TAG = CustomLayoutPreference.class.getSimpleName();

    private ViewCallback callback;

    public CustomLayoutPreference(Context context) {
        super(context);
    }


    public CustomLayoutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayoutPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(ViewCallback l) {
        // Passing null turns the callback off.
        callback = l;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // The callback runs on every getView, including when convertView is reused, so it has to
        // tolerate being applied to the same view again.
        View view = super.getView(convertView, parent);
        if (callback != null) {
            callback.onViewBound(view);
        }
        return view;
    }
}
