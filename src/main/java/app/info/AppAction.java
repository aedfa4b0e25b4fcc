/*
 * Lists fourteen app constants: ten GET_ requests, one IS_ check and three ACTION_ operations,
 * exposed through getEntries.
 */
package app.info;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppAction {
    GET_APPS,
    GET_APPS_BY_USAGE,
    GET_APPS_BY_STORAGE,
    GET_APPS_BY_NETWORK,
    GET_APP_USAGE,
    GET_APP_SHORTCUTS,
    GET_APP_STATS,
    GET_APP_NETWORK,
    GET_SIM_SUBSCRIPTION,
    GET_APP_PERMISSIONS,
    IS_APP_RUNNING_IN_BG,
    ACTION_OPEN,
    ACTION_UNINSTALL,
    ACTION_STOP;

    /**
     * Built once from values() at class initialization, in declaration order, so every getEntries
     * call returns the same list.
     */
    private static final EnumEntries<AppAction> entries = EnumEntriesKt.enumEntries(values());

    private AppAction() {
    }
    @NotNull
    public static EnumEntries<AppAction> getEntries() {
        return entries;
    }
}
