/*
 * Helpers that inspect an activity's support fragment manager. One returns the last fragment in
 * the manager's list. The others report whether a fragment of an exact class is among the listed
 * fragments.
 */
package ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class FragmentUtils {
    public static Fragment getTopFragment(FragmentActivity activity) {
        List<Fragment> fragments =
            activity.getSupportFragmentManager().getFragments();

        // Takes the last entry of the manager's list; returns null when no fragments are attached.
        if (fragments == null || fragments.isEmpty()) return null;
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Matches by class, so any listed instance of the same class counts, not only the given
     * object.
     */
    public static boolean isShowingFragment(FragmentActivity activity, Fragment fragment) {
        return isFragmentTypeShowing(activity, fragment.getClass());
    }

    public static boolean isFragmentTypeShowing(FragmentActivity activity, Class fragmentClass) {
        List<Fragment> fragments =
            activity.getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) return false;
        for (Fragment fragment : fragments) {
            // Exact class comparison: an instance of a subclass does not match its parent class,
            // and an empty list gives false.
            if (fragment.getClass() == fragmentClass) return true;
        }
        return false;
    }
}
