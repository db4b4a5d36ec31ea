/*
 * Runs the main clock screen. onCreate binds three required views and asks for the notification
 * permission on API 33 and later. It then counts app launches, builds five bottom-nav tabs and
 * selects the tab named by the intent or the last saved one. Finally it starts TimerService,
 * launches an alarm sync with the shared AlarmRepository and passes any dismiss-alarm extra to
 * AlarmService. onPause saves the selected tab under "preference_current_nav" for the next
 * onCreate. Sounds picked under request codes 1001 and 1002 are stored and broadcast locally. Back
 * presses go to an open TimerDetailFragment, to a rate dialog, or to the default handling.
 */
package com.renreria.alarmclock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.IndexedProducer;
import androidx.lifecycle.ViewModelLazy;

import com.renreria.alarmclock.alarm.AlarmService;
import com.renreria.alarmclock.timer.TimerService;
import com.renreria.views.view.BottomNavView;

import alarm.repository.AlarmRepository;

import app.alarm.ui.AlarmDialogsKt;
import app.alarm.ui.AlarmUtilsKt;
import app.alarm.ui.PreferenceStore;

import app.alarm.viewmodel.AlarmListViewModel;
import app.alarm.viewmodel.AlarmListReloader;

import app.timer.ui.TimerDetailFragment;

import worldclock.ui.WorldClockFragment;

import appcontext.ContextUtils;

import holder.ActivityClockBinding;

import base.BaseActivity;

import java.util.List;

import clock.ClockViewModelExtrasProducer;
import clock.AlarmSyncCoroutine;
import clock.ClockCallback;
import clock.TabSwitchListener;

import bottomnav.BottomNavItem;

import bindings.ViewBindingUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlinutils.KotlinChecks;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.core.app.NotificationManagerCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.collections.ArraysKt;
import kotlinutils.Coroutines;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Reflection;

public final class ClockActivity extends BaseActivity {
   /**
    * Assigned only when all three required views are found in onCreate; onPause reads
    * binding.bottomNav, so it depends on onCreate having completed.
    */
   public ActivityClockBinding binding;
   /**
    * The AlarmListViewModel is created only on the first getValue call, which in this class
    * happens in onResume.
    */
   public final ViewModelLazy viewModel = new ViewModelLazy(
           Reflection.getOrCreateKotlinClass(AlarmListViewModel.class),
           new IndexedProducer(3, this),
           new ClockCallback(this, 0),
           new ClockViewModelExtrasProducer(null, 0, this)
   );

   // Lets callbacks outside this class fall back to the default back handling.
   public static final void superOnBackPressed(ClockActivity activity) {
      // super.onBackPressed cannot be called on another instance from outside the class, so this
      // goes through the private helper below.
      activity.invokeSuperOnBackPressed();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ContextUtils.configure(this);
      // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
      // root, which is later cast to ConstraintLayout.
      View inflate = this.getLayoutInflater().inflate(R.layout.activity_clock, null, false);

      // missingId records the id of the first required child that is missing. Any miss falls
      // through to the exception at the end, which names that id.
      int missingId = 0;
      // Views are looked up in the order ad_frame, bottom_nav, main_frame, and the first one
      // missing stops the chain.
      int id = R.id.ad_frame;
      View adFrameView = ViewBindingUtils.findChildViewById(inflate, id);

      if (adFrameView == null) missingId = id;
      else {
         id = R.id.bottom_nav;
         View bottomNavView = ViewBindingUtils.findChildViewById(inflate, id);

         if (bottomNavView == null) missingId = id;
         else {
            id = R.id.main_frame;
            View mainFrameView = ViewBindingUtils.findChildViewById(inflate, id);

            if (mainFrameView == null) missingId = id;
            else {
               // The casts assume the layout's view types; a different type throws
               // ClassCastException here.
               ConstraintLayout root = (ConstraintLayout)inflate;
               this.binding = new ActivityClockBinding(
                       root, (FrameLayout)adFrameView, (BottomNavView)bottomNavView, (FrameLayout)mainFrameView
               );
               this.setContentView(root);
               NotificationManagerCompat.from(this);
               // POST_NOTIFICATIONS is a runtime permission only from API 33. 999 is this request's
               // code.
               if (Build.VERSION.SDK_INT >= 33
                       && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                  // The request is asynchronous, so onCreate carries on without waiting for the
                  // user's answer.
                  this.requestPermissions(
                          new String[]{"android.permission.POST_NOTIFICATIONS"}, 999
                  );
               }

               // Launch counter: read, add one, write back. A stored 10 becomes 11, the first
               // value that passes the "more than 10" check in onBackPressed.
               int preVal = AlarmUtilsKt.getPreferences(this).getInt("time_open_app", 0);

               SharedPreferences.Editor editor = AlarmUtilsKt.getPreferences(this).edit();
               if (editor != null) {
                  preVal = preVal + 1;
                  SharedPreferences.Editor updatedEditor = editor.putInt(
                          "time_open_app",
                          preVal
                  );
                  if (updatedEditor != null) {
                     updatedEditor.apply();
                  }
               }

               BottomNavView bottomNav = binding.bottomNav;
               bottomNav.setTextSize(
                       this.getResources().getDimensionPixelSize(
                               R.dimen.bottom_menu_text_size
                       )
               );
               bottomNav.setDrawableSize(
                       this.getResources().getDimensionPixelSize(
                               R.dimen.bottom_menu_drawable_size
                       )
               );
               // One dp8 size is used for all four padding sides.
               int dpToPx = this.getResources().getDimensionPixelSize(R.dimen.dp8);
               bottomNav.setItemPadding(new int[]{dpToPx, dpToPx, dpToPx, dpToPx});
               // Index 0 of the colour array takes the unselected colour and index 1 the selected
               // one.
               bottomNav.getColors()[0] = this.getColor(R.color.clock_unselected_color);
               bottomNav.getColors()[1] = this.getColor(R.color.clock_selected_color);

               String title = this.getString(R.string.world_clock);

               Drawable icon = ContextCompat.getDrawable(this, R.drawable.world_clock_nav);
               KotlinChecks.checkNotNull(icon);
               // Each TabSwitchListener gets the same number as its item's position in the list
               // built below: 0 world clock, 1 alarms, 2 stopwatch, 3 timers, 4 about.
               BottomNavItem worldClock=new BottomNavItem(title, icon, new TabSwitchListener(this, 0));

               title = this.getString(R.string.alarms);
               icon = ContextCompat.getDrawable(this, R.drawable.alarm_nav);
               BottomNavItem alarm=new BottomNavItem(title, icon, new TabSwitchListener(this, 1));
               title = this.getString(R.string.stopwatch);
               icon = ContextCompat.getDrawable(this, R.drawable.stop_watch_nav);
               BottomNavItem stopwatch=new BottomNavItem(title, icon, new TabSwitchListener(this, 2));
               title = this.getString(R.string.timers);
               icon = ContextCompat.getDrawable(this, R.drawable.timer_nav);
               BottomNavItem timer=new BottomNavItem(title, icon, new TabSwitchListener(this, 3));
               title = this.getString(R.string.about);
               icon = ContextCompat.getDrawable(this, R.drawable.ic_setting);
               BottomNavItem about=new BottomNavItem(title, icon, new TabSwitchListener(this, 4));

               // This order sets the tab indices used by "tab_extra" and "preference_current_nav".
               bottomNav.setListItems(ArraysKt.asList(
                       new BottomNavItem[]{worldClock,alarm,stopwatch,timer,about}
               ));

               Intent intent = this
                       .getIntent();
               // A "tab_extra" in the launching intent wins, and the saved tab is only its
               // default. For example, with no extra and a saved 2, the stopwatch tab opens.
               if (intent != null)
               {
                  preVal = intent
                          .getIntExtra(
                                  "tab_extra",
                                  AlarmUtilsKt.getPreferences(this)
                                          .getInt("preference_current_nav", 0)
                          );
               } else {
                  preVal = AlarmUtilsKt.getPreferences(this)
                          .getInt("preference_current_nav", 0);
               }

               // Valid indices run from 0 to size minus one; with five items, both 5 and -1 fall
               // through to the fallback.
               boolean validTab = true;
               if (preVal >= 0) {
                  if (preVal >= bottomNav.getListItems().size()) {
                     validTab = false;
                  }
               } else {
                  validTab = false;
               }

               if (validTab) {
                  bottomNav.setSelectedIndex(preVal);
               } else {
                  // The fallback puts WorldClockFragment into main_frame directly and does not
                  // call setSelectedIndex.
                  FragmentManager fragmentManager = this.getSupportFragmentManager();
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.replace(R.id.main_frame, WorldClockFragment.class, null);
                  transaction.commit();
               }

               // TimerService is started on every creation of this activity.
               Intent timerIntent = new Intent(this, TimerService.class);
               this.startService(timerIntent);
               // The shared repository is created on first use with the application context, so it
               // does not hold a reference to this activity.
               if (AlarmRepository.instance == null) {
                  Context applicationContext = this.getApplicationContext();
                  AlarmRepository repository = new AlarmRepository(applicationContext);
                  AlarmRepository.instance = repository;
               }

               AlarmRepository repository = AlarmRepository.instance;
               // The sync runs in this activity's lifecycleScope, so it is cancelled when the
               // activity is destroyed.
               Coroutines.launch(
                       LifecycleOwnerKt.getLifecycleScope(this),
                       null, 0, new AlarmSyncCoroutine(repository, this, null),
                       3
               );

               // Handle "Dismiss" action
               int alarmId = this.getIntent().getIntExtra("dismiss_alarm_id", -1);
               // The extra defaults to -1, so only positive ids send the disable action; 0 and a
               // missing extra are skipped.
               if (alarmId > 0) {
                  Intent stopService = new Intent(this, AlarmService.class);
                  stopService.setAction("ACTION_DISABLE_ALARM");
                  stopService.putExtra("alarm_id", getIntent().getIntExtra("dismiss_alarm_id", -1));
                  startService(stopService);
                  // Removing the extra means later reads of this intent no longer see the dismiss
                  // request.
                  this.getIntent().removeExtra("dismiss_alarm_id");
               }

               // Returning here skips the exception below, which is reached only when a lookup
               // failed.
               return;
            }
         }
      }

      // missingId holds the id of the view that was not found, and getResourceName turns it into a
      // readable resource name for the message.
      String message = "Missing required view with ID: ".concat(
              inflate.getResources().getResourceName(missingId)
      );

      throw new NullPointerException(message);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Cancelled picks change nothing.
      if (resultCode == RESULT_OK) {
         PreferenceStore preferenceStore;
         String pickedUriString;
         Uri pickedUri;
         LocalBroadcastManager broadcastManager;
         Intent pickedIntent;

         // 1001 stores the default alarm sound and 1002 the default timer sound. Both save the URI
         // through String.valueOf, so a null pick is saved as the text "null".
         switch (requestCode) {
            case 1001:
            {
               pickedUri = data != null ? (Uri)data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI") : null;
               preferenceStore = AlarmUtilsKt.getPreferenceStore(this);
               pickedUriString = String.valueOf(pickedUri);
               preferenceStore.preferences.edit().putString("default_alarm_sound", pickedUriString)
                       .apply();
               broadcastManager = LocalBroadcastManager.getInstance(this);
               pickedIntent = new Intent("action_alarm_sound_picked");
               // The alarm broadcast carries the picked URI as a Uri.
               pickedIntent.putExtra("android.intent.extra.ringtone.PICKED_URI", pickedUri);
               break;
            }
            case 1002:
            {
               pickedUri = data != null ? (Uri)data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI") : null;
               preferenceStore = AlarmUtilsKt.getPreferenceStore(this);
               pickedUriString = String.valueOf(pickedUri);
               preferenceStore.preferences.edit().putString("default_timer_sound", pickedUriString)
                       .apply();
               broadcastManager = LocalBroadcastManager.getInstance(this);
               pickedIntent = new Intent("action_timer_sound_picked");
               // Unlike the alarm case, the timer broadcast carries the URI as a String.
               pickedIntent.putExtra("android.intent.extra.ringtone.PICKED_URI", String.valueOf(pickedUri));
               break;
            }
            default:
               // Any other request code returns before the broadcast, because no intent was
               // prepared for it.
               return;
         }
         broadcastManager.sendBroadcast(pickedIntent);
      }
   }

   @Override
   public final void onBackPressed() {
      // Only the first fragment in the manager's list is checked.
      List fragments = this.getSupportFragmentManager().getFragments();
      KotlinChecks.checkNotNullExpressionValue("getFragments(...)", fragments);
      Fragment firstFragment = (Fragment)(fragments.isEmpty() ? null : fragments.get(0));
      // An open timer detail screen handles back itself, and no rate dialog or default handling
      // runs.
      if (firstFragment instanceof TimerDetailFragment) {
         ((TimerDetailFragment)firstFragment).handleBackPress();
      } else {
         // The rate dialog shows when "rate_this_app" is still false and the launch count is above
         // 10, that is, from the 11th launch on; otherwise back is handled normally.
         if (!AlarmUtilsKt.getPreferences(this).getBoolean("rate_this_app", false)
                 && AlarmUtilsKt.getPreferences(this).getInt("time_open_app", 0) > 10) {
            ClockCallback callback = new ClockCallback(this, 1);
            AlarmDialogsKt.showRateDialog(this, callback);
         } else {
            super.onBackPressed();
         }

      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The first getValue call creates the view model.
      AlarmListViewModel vM = (AlarmListViewModel)this.viewModel.getValue();
      boolean showBatteryTip = vM.repository.isBatteryOptimized();

      // The list is reloaded only when the battery-optimization state has changed since it was
      // last stored, for example after the user changes it in system settings and comes back.
      if (showBatteryTip != vM.showBatteryTip) {
         vM.showBatteryTip = showBatteryTip;

         AlarmListReloader recoveryTask = new AlarmListReloader(vM, null);
         // The reload runs in the view model's scope, so it is not tied to this activity's
         // lifecycle.
         Coroutines.launch(ViewModelKt.getViewModelScope(vM), null, 0, recoveryTask, 3);
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      SharedPreferences preferences = AlarmUtilsKt.getPreferences(this);
      // This will edit the already existing preferences
      SharedPreferences.Editor editor=preferences.edit();
      KotlinChecks.checkNotNullExpressionValue("editor", editor);
      // Saves the selected tab, which the next onCreate uses when the intent has no "tab_extra".
      editor.putInt("preference_current_nav", this.binding.bottomNav.getSelectedIndex());
      editor.apply();
   }

   /**
    * Gives the static superOnBackPressed a way to reach the default back handling.
    */
   private void invokeSuperOnBackPressed() {
      super.onBackPressed();
   }
}
