/*
 * Prepares the Robolectric environment the way a device and its user would, then starts
 * MainActivity and returns it ready for assertions. start first clears MainActivity's static
 * collections, because static fields can keep values from an earlier test. It then grants the
 * storage permissions and replays the permission result so that requestsAllowed becomes true. idle
 * and waitFor drive the main looper: idle runs work that is already due, and waitFor covers
 * results that background threads post later.
 */
package com.teldalio.player.tube.view;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, for the tests and for Launch: the device's ANDROID_ID, the "host" setting,
 * Picasso's provider (the host creates no provider), MainActivity as started from the launcher, and
 * the user's Allow on its storage request.
 */
public final class App {
    public static MainActivity start(String host) {
        Application application = RuntimeEnvironment.getApplication();
        // Puts a random id on each start, so no two runs share one.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(new Random().nextLong()));
        // commit writes synchronously, unlike apply, so onCreate reads the new host.
        application.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("host", host).commit();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity.videos.clear();
        MainActivity.downloads.clear();
        // setup runs create, start and resume, so onCreate has already found the permissions
        // missing and asked for them before they are granted below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(application).grantPermissions(MainActivity.STORAGE_PERMISSIONS);
        // Granting alone does not change requestsAllowed, which only onCreate and this callback
        // set. The callback is therefore called by hand, as the system would call it after the
        // user answers.
        activity.onRequestPermissionsResult(1, MainActivity.STORAGE_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Drops any activity launched during startup, so tests see only the activities that their
        // own clicks start.
        shadowOf(activity).clearNextStartedActivities();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread, its clock going on, until the condition holds, for work that other
     * threads post to it.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows ten seconds of wall time. Each round lets 20 ms of looper time pass and then
        // sleeps 20 ms of real time, so that other threads can post their results.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
