/*
 * Runs a background service that turns start intents into alarm work. It matches the intent's
 * action string, checks the alarm_id extra, and launches the matching coroutine on a
 * main-dispatcher scope that the service owns. onCreate must run first to attach the shared
 * AlarmRepository, which is built on the first creation if the static instance is absent and
 * reused afterwards. For snooze and hide, the notification is cleaned up synchronously before the
 * coroutine is launched. onDestroy cancels the scope, so coroutines still running end with the
 * service.
 */
package com.renreria.alarmclock.alarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.alarm.coroutines.DisableExpiredAlarmCoroutine;
import app.alarm.coroutines.RescheduleSingleAlarmCoroutine;
import app.alarm.coroutines.ScheduleEnabledAlarmsCoroutine;
import app.alarm.coroutines.ShowAlarmNotificationCoroutine;

import app.alarm.ui.AlarmUtilsKt;

import alarm.repository.AlarmRepository;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinutils.Coroutines;

import kotlinutils.KotlinChecks;

public final class AlarmService extends Service {
    public static final int $stable;
    /**
     * Assigned in onCreate, which Android calls before any onStartCommand, so it is set whenever
     * commands are handled.
     */
    public AlarmRepository repository;
    public final CoroutineScope scope;

    static {
        $stable = 0;
    }

    public AlarmService() {
        // Built at construction so it already exists when onStartCommand launches work into it.
        this.scope = Coroutines.createCoroutineScope(Dispatchers.getMain());
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service is driven only through
        // startService intents.
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        // The repository is a process-wide static, built here only if no earlier creation made it.
        // It takes the application context, which outlives this service instance.
        if (AlarmRepository.instance == null) {
            Context applicationContext = getApplicationContext();
            KotlinChecks.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
            AlarmRepository.instance = new AlarmRepository(applicationContext);
        }
        AlarmRepository alarmRepository = AlarmRepository.instance;
        KotlinChecks.checkNotNull(alarmRepository);
        this.repository = alarmRepository;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling the scope's context stops coroutines launched from onStartCommand that have
        // not finished, so they do not outlive the service.
        Coroutines.cancel(this.scope.getCoroutineContext());
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart a killed service and deliver a null intent.
        // There is nothing to dispatch then, so the service just stays sticky.
        if (intent == null) {
            return Service.START_STICKY;
        }
        // Logs -1 as the id when the extra is absent.
        Log.i("AlarmService", "onStartCommand: " + intent.getAction() + " " + intent.getIntExtra("alarm_id", -1));
        String action = intent.getAction();
        if (action != null) {
            // The switch uses hashCode to pick a branch, then equals confirms the action, because
            // unrelated strings can share a hash. Null or unknown actions fall through to
            // START_STICKY without doing any work.
            switch (action.hashCode()) {
                case -1010136143:
                    if (action.equals("ACTION_DISABLE_ALARM")) {
                        int alarmId = intent.getIntExtra("alarm_id", -1);
                        // -1 is the default when alarm_id is missing. Ids of zero or below are
                        // ignored, since alarm rows use AUTOINCREMENT ids that start at 1.
                        if (alarmId <= 0) {
                            break;
                        } else {
                            Coroutines.launch(this.scope, null, 0, new DisableExpiredAlarmCoroutine(this, alarmId, null), 3);
                            break;
                        }
                    }
                    break;
                case -630201642:
                    if (action.equals("ACTION_ALARM_ON_TIME")) {
                        int onTimeAlarmId = intent.getIntExtra("alarm_id", -1);
                        if (onTimeAlarmId <= 0) {
                            break;
                        } else {
                            Coroutines.launch(this.scope, null, 0, new ShowAlarmNotificationCoroutine(this, onTimeAlarmId, null), 3);
                            break;
                        }
                    }
                    break;
                case -255221247:
                    if (action.equals("ACTION_SNOOZE_ALARM")) {
                        int snoozeAlarmId = intent.getIntExtra("alarm_id", -1);
                        if (snoozeAlarmId <= 0) {
                            break;
                        } else {
                            // The notification is cancelled synchronously, before the reschedule
                            // coroutine is even launched.
                            AlarmUtilsKt.cancelNotification(this, snoozeAlarmId);
                            Coroutines.launch(this.scope, null, 0, new RescheduleSingleAlarmCoroutine(this, snoozeAlarmId, null), 3);
                            break;
                        }
                    }
                    break;
                case 89053838:
                    if (action.equals("ACTION_RESCHEDULE_ALARMS")) {
                        // Needs no alarm id; this is the action that BootCompletedReceiver sends.
                        Coroutines.launch(this.scope, null, 0, new ScheduleEnabledAlarmsCoroutine(this, null), 3);
                        break;
                    }
                    break;
                case 399951517:
                    if (action.equals("ACTION_HIDE_ALARM")) {
                        int hideAlarmId = intent.getIntExtra("alarm_id", -1);
                        // The channel is deleted whenever this extra is present, even if the alarm
                        // id is missing or invalid. Only cancelling the notification and disabling
                        // the alarm depend on a positive id.
                        String channelId = intent.getStringExtra("Alarm_Channel");
                        if (channelId != null) {
                            AlarmUtilsKt.deleteNotificationChannel(this, channelId);
                        }
                        if (hideAlarmId > 0) {
                            AlarmUtilsKt.cancelNotification(this, hideAlarmId);
                            int disableAlarmId = intent.getIntExtra("alarm_id", -1);
                            if (disableAlarmId <= 0) {
                                break;
                            } else {
                                Coroutines.launch(this.scope, null, 0, new DisableExpiredAlarmCoroutine(this, disableAlarmId, null), 3);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    break;
            }
            return Service.START_STICKY;
        }
        return Service.START_STICKY;
    }
}
