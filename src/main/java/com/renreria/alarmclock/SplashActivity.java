/*
 * Shows the splash layout and launches SplashCoroutine in the activity's lifecycle scope. It
 * colours the status and navigation bars with the clock background colour. The empty onBackPressed
 * ignores the back key on this screen.
 */
package com.renreria.alarmclock;

import android.os.Bundle;
import android.view.Window;

import base.BaseActivity;

import clock.SplashCoroutine;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinutils.Coroutines;

public final class SplashActivity extends BaseActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      Coroutines.launch(
              LifecycleOwnerKt.getLifecycleScope(this),
              null,
              0,
              new SplashCoroutine(this, null),
              3);

      Window window = this.getWindow();

      if (window != null) {
         window.setStatusBarColor(this.getColor(R.color.clock_bg_color));
         window.setNavigationBarColor(this.getColor(R.color.clock_bg_color));
      }
   }

   @Override
   public final void onBackPressed() {
   }
}
