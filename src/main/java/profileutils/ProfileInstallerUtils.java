/*
 * Static helpers around the androidx ProfileInstaller: a diagnostics callback that drops every
 * code and payload it is given, and a write call that forwards to the library.
 */
package profileutils;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executor;

public final class ProfileInstallerUtils {
    private ProfileInstallerUtils() {
    }

    /** ProfileInstaller's no-op diagnostics. */
    public static final ProfileInstaller.DiagnosticsCallback NO_OP_DIAGNOSTICS = new ProfileInstaller.DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    /** ProfileInstaller.writeProfile; its public form writes without force, as the caller asks. */
    public static void writeProfile(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback diagnostics,
            boolean forceWriteProfile) {
        // Forwards to the three-argument ProfileInstaller.writeProfile, so diagnostics and results
        // go through the given callback on the given executor.
        ProfileInstaller.writeProfile(context, executor, diagnostics);
    }
}
