/*
 * Checks MainActivity's tab switching and its storage-permission flag. The first test starts
 * through App.start and clicks each tab, running the looper after every click because the
 * transactions commit asynchronously. The second builds the activity directly, skipping
 * App.start's granting step, so that it can watch requestsAllowed go from false, through a partial
 * grant, to true.
 */
package com.teldalio.player.tube.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.teldalio.player.tube.view.ui.dashboard.DashboardFragment;
import com.teldalio.player.tube.view.ui.home.HomeFragment;
import com.teldalio.player.tube.view.ui.notifications.NotificationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndTabsShowTheirFragments() {
        MainActivity activity = App.start("127.0.0.1");
        assertTrue(shown(activity) instanceof HomeFragment);

        activity.findViewById(R.id.navigation_dashboard).performClick();
        App.idle();
        assertTrue(shown(activity) instanceof DashboardFragment);

        activity.findViewById(R.id.navigation_notifications).performClick();
        App.idle();
        assertTrue(shown(activity) instanceof NotificationsFragment);

        activity.findViewById(R.id.navigation_home).performClick();
        App.idle();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void requestsWaitForTheStoragePermissions() {
        // No permission has been granted yet, so onCreate leaves the flag false and asks for both
        // permissions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(MainActivity.requestsAllowed);
        assertArrayEquals(MainActivity.STORAGE_PERMISSIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // One denial is enough to keep the flag false.
        activity.onRequestPermissionsResult(1, MainActivity.STORAGE_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertFalse(MainActivity.requestsAllowed);
        activity.onRequestPermissionsResult(1, MainActivity.STORAGE_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(MainActivity.requestsAllowed);
    }

    /**
     * Returns whatever fragment show last placed in the container.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
