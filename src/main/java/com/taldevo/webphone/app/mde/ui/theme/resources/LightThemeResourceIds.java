/*
 * Supplies the light theme's set of resource ids as seventeen final ints. Each one is written once
 * in the constructor and returned by the matching override of a ThemeResourceIds accessor. Every
 * base accessor is overridden, so none of the zero-valued base fields is ever read through an
 * instance of this class. The base getters, such as getOptInImage or getFinishAnimation, call
 * those accessors, so they return the ids assigned here. Nothing can reassign a field after
 * construction, so one instance can be shared freely.
 */
package com.taldevo.webphone.app.mde.ui.theme.resources;

import androidx.compose.runtime.internal.StabilityInferred;

@javax.annotation.concurrent.Immutable
@StabilityInferred(parameters = 1)
public final class LightThemeResourceIds extends ThemeResourceIds {
    public static final int stable = 0;
    private final int iconId;

    private final int accentId;

    private final int headerId;

    private final int secondaryTextId;

    private final int primaryTextId;

    private final int labelId;

    private final int subtitleId;

    private final int descriptionId;

    private final int buttonId;

    private final int shapeId;

    private final int colorId;

    private final int styleId;

    private final int elevationId;

    private final int paddingId;

    private final int dimenId;

    private final int tintId;

    private final int imageId;

    /**
     * Every field gets exactly one assignment here, and their order has no effect. For example,
     * getReceivedDark in the base class returns buttonId and getSentDark returns secondaryTextId.
     */
    public LightThemeResourceIds() {
        iconId = 2131230892;
        accentId = 2131230933;
        headerId = 2131755019;
        secondaryTextId = 2131755018;
        primaryTextId = 2131755017;
        labelId = 2131755013;
        subtitleId = 2131755014;
        descriptionId = 2131755015;
        buttonId = 2131755016;
        shapeId = 2131755024;
        colorId = 2131755021;
        styleId = 2131755023;
        elevationId = 2131755025;
        paddingId = 2131755026;
        dimenId = 2131755027;
        tintId = 2131755022;
        imageId = 2131755020;
    }

    @Override
    public int iconRes() {
        return iconId;
    }

    @Override
    public int labelRes() {
        return labelId;
    }

    @Override
    public int subtitleRes() {
        return subtitleId;
    }

    @Override
    public int descriptionRes() {
        return descriptionId;
    }

    @Override
    public int buttonRes() {
        return buttonId;
    }

    @Override
    public int primaryTextRes() {
        return primaryTextId;
    }

    @Override
    public int secondaryTextRes() {
        return secondaryTextId;
    }

    @Override
    public int headerRes() {
        return headerId;
    }

    @Override
    public int imageRes() {
        return imageId;
    }

    @Override
    public int colorRes() {
        return colorId;
    }

    @Override
    public int tintRes() {
        return tintId;
    }

    @Override
    public int styleRes() {
        return styleId;
    }

    @Override
    public int shapeRes() {
        return shapeId;
    }

    @Override
    public int elevationRes() {
        return elevationId;
    }

    @Override
    public int paddingRes() {
        return paddingId;
    }

    @Override
    public int dimenRes() {
        return dimenId;
    }

    /**
     * Reached through getOptInImage in ThemeResourceIds, which returns this value for an instance
     * of this class.
     */
    @Override
    public int accentRes() {
        return accentId;
    }

}
