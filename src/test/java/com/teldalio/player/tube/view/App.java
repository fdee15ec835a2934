package com.teldalio.player.tube.view;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, for the tests and for Launch: the "host" setting, Picasso's provider (the host
 * creates no provider), the user's Allow on the storage request, then MainActivity as started from
 * the launcher.
 */
public final class App {
    public static MainActivity start(String host) {
        Application application = RuntimeEnvironment.getApplication();
        application.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("host", host).commit();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity.videos.clear();
        MainActivity.downloads.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(application).grantPermissions(MainActivity.STORAGE_PERMISSIONS);
        activity.onRequestPermissionsResult(1, MainActivity.STORAGE_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        return activity;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for work that other threads post to it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
