/*
 * Checks under Robolectric that the manifest's application class is AlarmClockApplication and
 * that, once it has started, the process lifecycle has at least one observer.
 */
package com.renreria.alarmclock;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmClockApplicationTest {
   @Test
   public void manifestApplicationObservesTheProcess() {
      Application app = RuntimeEnvironment.getApplication();
      assertTrue(app instanceof AlarmClockApplication);
      // The process lifecycle is cast to LifecycleRegistry so its observer count can be read.
      LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
      assertTrue(registry.getObserverCount() > 0);
   }
}
