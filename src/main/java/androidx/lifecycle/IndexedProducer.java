/*
 * Runs one of several unrelated no-argument jobs picked by kind, on a target whose type must
 * match. It fetches saved-state or view-model-store objects for an owner, compiles a query, builds
 * a database open helper, opens notification settings, returns the shared alarm repository, or
 * builds a view-model factory through createFactory. Nothing is cached on the instance, so each
 * invoke repeats its work, and kind 8 keeps its result in AlarmRepository.instance. Kind 0 is what
 * HandlesSavedStateProvider's lazy view model runs.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.renreria.alarmclock.strong_alert.StrongAlertActivity;

import alarm.repository.AlarmRepository;
import app.alarm.coroutines.AlarmDetailsFragment;
import app.alarm.coroutines.AlarmsFragment;
import app.alarm.coroutines.RepeatSheetFragment;
import app.alarm.ui.AlarmUtilsKt;
import app.alarm.viewmodel.AlarmViewModelFactory;
import kotlin.Unit;
import tasks.ReferenceHolder;
import timer.TimerBaseFragment;
import app.timer.ui.TimerDetailFragment;
import timers.TimerDetailViewModelFactory;
import sqlite.DatabaseConfiguration;
import sqlite.OpenHelperImpl;
import query.QueryHolder;
import kotlinutils.KotlinChecks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;

/**
 * kind picks the action and target is what it acts on, whose expected type depends on kind. A
 * mismatched pair fails with ClassCastException.
 */
public final class IndexedProducer extends Lambda implements Function0 {
    /**
     * Read on every call: invoke and createFactory both switch on it.
     */
    public final int kind;
    public final Object target;

    /**
     * super(0) gives the lambda an arity of zero, matching invoke's empty parameter list.
     */
    public IndexedProducer(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Serves kinds 4, 5, 6 and 9, plus any unlisted kind, which falls to the TimerBaseFragment
     * branch.
     */
    public final ViewModelProvider.Factory createFactory() {
        int i = this.kind;
        Object obj = this.target;
        // Alarm fragments get AlarmViewModelFactory with 0, and the default branch passes 2. An
        // unlisted kind such as 10 also reaches default, so its target must be a
        // TimerBaseFragment.
        switch (i) {
            case 4:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so these factories must be made while it is.
                Context requireContext = ((AlarmDetailsFragment) obj).requireContext();
                return new AlarmViewModelFactory(requireContext, 0);
            case 5:
                // The application context is used here, unlike the other fragment cases.
                Context applicationContext = ((AlarmsFragment) obj).requireContext().getApplicationContext();
                KotlinChecks.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
                return new AlarmViewModelFactory(applicationContext, 0);
            case 6:
                Context requireContext2 = ((RepeatSheetFragment) obj).requireContext();
                return new AlarmViewModelFactory(requireContext2, 0);
            case 9:
                TimerDetailFragment timerDetailFragment = (TimerDetailFragment) obj;
                Context requireContext3 = timerDetailFragment.requireContext();
                // For example, arguments holding extra_timer_id 7 pass 7 to
                // TimerDetailViewModelFactory.
                BaseBundle bundle = timerDetailFragment.getArguments();
                // The timer id is 0 when the fragment has no arguments or the key is absent.
                return new TimerDetailViewModelFactory(requireContext3, bundle != null ? bundle.getInt("extra_timer_id", 0) : 0);
            default:
                Context requireContext4 = ((TimerBaseFragment) obj).requireContext();
                return new AlarmViewModelFactory(requireContext4, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) obj);
            case 1:
                // The SQL is read before compiling, and each call compiles a new statement on the
                // holder's database, which must be a RoomDatabase.
                String sql = ((QueryHolder) obj).getSql();
                return ((androidx.room.RoomDatabase) ((QueryHolder) obj).database).compileStatement(sql);
            case 2:
                DatabaseConfiguration configuration = (DatabaseConfiguration) obj;
                SQLiteOpenHelper helper;
                // A null name means an in-memory database, so only named databases are moved into
                // the no-backup directory, by absolute path.
                if (configuration.name != null && configuration.useNoBackupDirectory) {
                    Context databaseContext = configuration.context;
                    KotlinChecks.checkNotNullParameter("context", databaseContext);
                    File noBackupFilesDir = databaseContext.getNoBackupFilesDir();
                    KotlinChecks.checkNotNullExpressionValue("context.noBackupFilesDir", noBackupFilesDir);
                    // For a name such as alarms.db, the helper receives the absolute path of that
                    // file inside the no-backup directory rather than the bare name.
                    File file = new File(noBackupFilesDir, configuration.name);
                    helper = new OpenHelperImpl(configuration.context, file.getAbsolutePath(), new ReferenceHolder(22, null), configuration.callback, configuration.allowDataLoss);
                } else {
                    // Here the name goes through unchanged, whether it is null or a plain file
                    // name.
                    helper = new OpenHelperImpl(configuration.context, configuration.name, new ReferenceHolder(22, null), configuration.callback, configuration.allowDataLoss);
                }
                // Write-ahead logging follows the configuration on every helper, wherever its file
                // lies.
                helper.setWriteAheadLoggingEnabled(configuration.writeAheadLoggingEnabled);
                return helper;
            case 3:
                // Kind 3 returns the owner's store and fails at once if the owner gives none.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) obj).getViewModelStore();
                KotlinChecks.checkNotNullExpressionValue("viewModelStore", viewModelStore);
                return viewModelStore;
            case 4:
                // Kinds 4, 5 and 6 differ only in the target type that createFactory casts to.
                return createFactory();
            case 5:
                return createFactory();
            case 6:
                return createFactory();
            case 7:
                String str = AlarmUtilsKt.postNotificationsPermission;
                // The target is cast to Activity here, so any other target fails even below API
                // 33.
                Context context = (Activity) obj;
                KotlinChecks.checkNotNullParameter("<this>", context);
                // Below API 33 nothing is opened, and the call still returns Unit.
                if (Build.VERSION.SDK_INT >= 33) {
                    try {
                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent putExtra = intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        KotlinChecks.checkNotNullExpressionValue("putExtra(...)", putExtra);
                        // A failure to start, such as no matching settings screen, is logged and
                        // swallowed rather than thrown.
                        context.startActivity(putExtra);
                    } catch (Exception e) {
                        Log.e("IOSAlarm_ClockExtensions", "openSettingNotification: ", e);
                    }
                }
                // break leaves the switch, so kind 7 is the only case that reaches the final
                // return.
                break;
            case 8:
                KotlinChecks.checkNotNullParameter("context", (StrongAlertActivity) obj);
                // The shared repository is created once with the application context, so it does
                // not keep the activity alive.
                if (AlarmRepository.instance == null) {
                    Context applicationContext = ((StrongAlertActivity) obj).getApplicationContext();
                    KotlinChecks.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
                    AlarmRepository.instance = new AlarmRepository(applicationContext);
                }
                // Later kind 8 calls find the instance already set and reuse it.
                AlarmRepository alarmRepository = AlarmRepository.instance;
                KotlinChecks.checkNotNull(alarmRepository);
                return alarmRepository;
            case 9:
                // Kind 9 builds a TimerDetailViewModelFactory from the fragment's arguments.
                return createFactory();
            default:
                return createFactory();
        }
        return Unit.INSTANCE;
    }
}
