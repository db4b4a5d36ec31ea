/*
 * Launches the splash screen with a launcher intent and builds whichever activity it starts next.
 * If the tab system property is set, it first taps that bottom-bar tab. It then prints the visible
 * view tree as indented lines giving each view's class, resource entry name and TextView text. It
 * asserts nothing; everything goes to standard output.
 */
package com.renreria.alarmclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone's launcher would and prints what the screen shows: each visible
 * view's class, id name and text. Not a test: run it by name (README), with -Dtab=N to tap tab N
 * first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.renreria.alarmclock", SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The next activity's class is read from the started intent and loaded by reflection, so
        // the printout follows whatever screen the splash hands over to.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(nextClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // With -Dtab=N, the N-th child of the bottom bar is clicked and the looper idled before
        // printing. A value that is not a number makes parseInt throw.
        String tab = System.getProperty("tab");
        if (tab != null) {
            ViewGroup bottomNav = screen.findViewById(R.id.bottom_nav);
            bottomNav.getChildAt(Integer.parseInt(tab)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    /**
     * Walks the tree depth-first, adding two spaces of indent per level. A view that is not
     * VISIBLE is skipped along with all of its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Ids without a resource entry, such as generated ones, print with no #name part.
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        // For example, the About name view prints as: TextView #about_name "Alarm Clock".
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
