/*
 * Inflates the About layout and fills its version text by reading the installed package's version
 * name from the package manager and formatting it into the about_version string resource.
 */
package about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renreria.alarmclock.R;

/**
 * The About tab: the app's name and version.
 */
public final class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        String versionName;
        try {
            versionName = requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is caught here, so the view is still built and returned.
            versionName = "";
        }
        ((TextView) view.findViewById(R.id.about_version)).setText(getString(R.string.about_version, versionName));
        return view;
    }
}
