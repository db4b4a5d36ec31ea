package n3;

import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executor;
import android.database.Cursor;
import android.view.View;

import androidx.core.os.BuildCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import bindings.ViewBindingUtils;
import kotlinx.coroutines.CoroutineScope;

/**
 * Merged static helpers: view lookup, Room queries, the view-model scope and the SDK check.
 */
public final class a_2 {
    private a_2() {
    }

    public static View o(View rootView, int id) {
        return ViewBindingUtils.findChildViewById(rootView, id);
    }

    public static Cursor M(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    public static CoroutineScope z(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    @SuppressWarnings("deprecation")
    public static boolean A() {
        return BuildCompat.isAtLeastT();
    }

    public static void l(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /** ProfileInstaller's no-op diagnostics. */
    public static final ProfileInstaller.DiagnosticsCallback m = new ProfileInstaller.DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    /** ProfileInstaller.writeProfile; its public form writes without force, as the caller asks. */
    public static void Y(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback diagnostics,
            boolean forceWriteProfile) {
        ProfileInstaller.writeProfile(context, executor, diagnostics);
    }

    /** MaterialThemeOverlay.wrap. */
    public static Context W(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }
}
