/*
 * Hooks into two Android lifecycle feeds in onCreate: it observes the process-wide lifecycle
 * through ProcessLifecycleOwner, and registers itself for the lifecycle callbacks of every
 * activity in the app. The ON_START and ON_STOP handlers have empty bodies. The activity callbacks
 * only run non-null checks on their parameters. Both registrations happen once per process,
 * because Application.onCreate runs once.
 */
package com.renreria.alarmclock;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlinutils.KotlinChecks;

public final class AlarmClockApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

   /**
    * ProcessLifecycleOwner sends ON_STOP for the app as a whole, shortly after its last visible
    * activity stops, not for any single screen.
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   public final void moveToBackground() {
   }

   /**
    * ON_START comes when the first activity of the app becomes visible again.
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public final void moveToForeground() {
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      // The observer is added to the process lifecycle, not to an activity's lifecycle, so its
      // events describe the app entering or leaving the foreground.
      LifecycleOwner owner = ProcessLifecycleOwner.get();
      owner.getLifecycle().addObserver(this);
      this.registerActivityLifecycleCallbacks(this);
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter("activity", activity);
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      KotlinChecks.checkNotNullParameter("activity", activity);
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      KotlinChecks.checkNotNullParameter("activity", activity);
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      KotlinChecks.checkNotNullParameter("activity", activity);
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      KotlinChecks.checkNotNullParameter("activity", activity);
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      KotlinChecks.checkNotNullParameter("activity", activity);
      KotlinChecks.checkNotNullParameter("outState", outState);
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      KotlinChecks.checkNotNullParameter("activity", activity);
   }
}
