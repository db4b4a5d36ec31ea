/*
 * Replaces whatever fragment is in main_frame in two steps: replace records the fragment class and
 * its arguments, and commit builds and commits the androidx transaction from them. replace must
 * run first, since commit reads the recorded class.
 */
package fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renreria.alarmclock.R;

/**
 * Replaces the screen in the main frame with a fragment of the given class.
 */
public final class FragmentTransaction {
    public final FragmentManager fragmentManager;
    public Class<? extends Fragment> fragmentClass;
    public Bundle args;

    public FragmentTransaction(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Only records; nothing changes on screen until commit.
     */
    public final void replace(Class<? extends Fragment> fragmentClass, Bundle args) {
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

    public final void commit(boolean allowStateLoss) {
        androidx.fragment.app.FragmentTransaction transaction =
                this.fragmentManager.beginTransaction().replace(R.id.main_frame, this.fragmentClass, this.args);
        // commit throws once the activity has saved its state; commitAllowingStateLoss goes ahead,
        // and the change can be lost if the activity is restored.
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
