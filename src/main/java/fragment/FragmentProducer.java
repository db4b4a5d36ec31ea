package fragment;

import androidx.fragment.app.Fragment;

import fragments.OwnerProvider;

/**
 * Kind 6: returns the fragment itself; the same as OwnerProvider.
 */
public final class FragmentProducer extends OwnerProvider {
    public FragmentProducer(int kind, Fragment fragment) {
        super(kind, fragment);
    }
}
