/*
 * Declares the theme resource id slots and two ways to read them: seventeen overridable accessors,
 * and named getters that map screen-facing names onto some of those accessors. The Drawable and
 * Raw annotations on the fields mark the kind of resource each id is expected to be. Nothing in
 * this class assigns its private fields, so a plain instance keeps each at zero and every accessor
 * returns 0. DarkThemeResourceIds and LightThemeResourceIds override all seventeen accessors with
 * their own ids.
 */
package com.taldevo.webphone.app.mde.ui.theme.resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public class ThemeResourceIds {

    public static final int stable = 0;
    /**
     * Private and never assigned here, so subclasses cannot set it and override the accessor
     * instead.
     */
    @DrawableRes
    private int iconRes;
    @DrawableRes
    private int accentRes;
    @RawRes
    private int headerRes;
    @RawRes
    private int secondaryTextRes;
    @RawRes
    private int primaryTextRes;
    @RawRes
    private int labelRes;
    @RawRes
    private int subtitleRes;
    @RawRes
    private int descriptionRes;
    @RawRes
    private int buttonRes;

    @RawRes
    private int shapeRes;
    @RawRes
    private int colorRes;
    @RawRes
    private int styleRes;
    @RawRes
    private int paddingRes;
    @RawRes
    private int dimenRes;
    @RawRes
    private int elevationRes;
    @RawRes
    private int tintRes;
    @RawRes
    private int imageRes;

    public int iconRes() {
        return iconRes;
    }

    public int labelRes() {
        return labelRes;
    }

    public int subtitleRes() {
        return subtitleRes;
    }

    public int descriptionRes() {
        return descriptionRes;
    }

    public int buttonRes() {
        return buttonRes;
    }

    public int primaryTextRes() {
        return primaryTextRes;
    }

    public int secondaryTextRes() {
        return secondaryTextRes;
    }

    public int headerRes() {
        return headerRes;
    }

    public int imageRes() {
        return imageRes;
    }

    public int colorRes() {
        return colorRes;
    }

    public int tintRes() {
        return tintRes;
    }

    public int styleRes() {
        return styleRes;
    }

    public int shapeRes() {
        return shapeRes;
    }

    public int elevationRes() {
        return elevationRes;
    }

    public int paddingRes() {
        return paddingRes;
    }

    public int dimenRes() {
        return dimenRes;
    }

    public int accentRes() {
        return accentRes;
    }

    // The names the screens read these ids under (the resource names sort in id order: icon and
    // opt-in image; the connect, finish and feed-tab animations; then the welcome gallery's).
    @DrawableRes
    public int getIcon() {
        return iconRes();
    }

    /**
     * Each named getter calls an accessor method, not the private field, so the subclass override
     * supplies the value; reading the field would give 0 for every subclass. Nine slots have
     * names. Shape, color, style, padding, dimen, elevation, tint and image have none and are read
     * through their accessors.
     */
    @DrawableRes
    public int getOptInImage() {
        return accentRes();
    }

    @RawRes
    public int getConnectPhoneAnimation() {
        return labelRes();
    }

    @RawRes
    public int getConnectTabletAnimation() {
        return subtitleRes();
    }

    @RawRes
    public int getFinishAnimation() {
        return descriptionRes();
    }

    @RawRes
    public int getReceivedDark() {
        return buttonRes();
    }

    @RawRes
    public int getReceivedLight() {
        return primaryTextRes();
    }

    @RawRes
    public int getSentDark() {
        return secondaryTextRes();
    }

    @RawRes
    public int getSentLight() {
        return headerRes();
    }
}
