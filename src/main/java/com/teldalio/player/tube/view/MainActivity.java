/*
 * Hosts three tabs in one fragment container and keeps, in static fields, the state that the
 * fragments read and write. That state is the search results, the running downloads, one shared
 * downloader, a loading dialog, the device id, the server host and whether storage access was
 * granted. onCreate fills these fields before it shows the first fragment. Each tab click replaces
 * the container's fragment with a new instance. The permission callback recomputes the storage
 * flag that onCreate first set.
 */
package com.teldalio.player.tube.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.coolerfall.download.DownloadManager;
import com.teldalio.player.tube.view.ui.dashboard.DashboardFragment;
import com.teldalio.player.tube.view.ui.home.HomeFragment;
import com.teldalio.player.tube.view.ui.notifications.NotificationsFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Holds the Home, Dashboard and Notifications tabs, and the state that the fragments share.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The order matters: onCreate checks index 0 and index 1 separately, and the grant arrays
     * passed back to onRequestPermissionsResult follow this order.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set to the application context rather than the activity, so holding it in a static field
     * does not keep a destroyed activity alive.
     */
    public static Context context;
    /** The dashboard's search results, kept across tab switches. */
    public static Vector<DashboardFragment.VideoItem> videos = new Vector<>();
    /** The downloads that run, by download id. */
    public static Map<Integer, DownloadInfo> downloads = new HashMap<>();
    /**
     * Created once with the class, not in onCreate, so every fragment and every recreated activity
     * share the same downloader.
     */
    public static DownloadManager downloader = new DownloadManager();
    /**
     * Rebuilt on this activity in each onCreate, so it always belongs to the most recently created
     * MainActivity.
     */
    public static ProgressDialog loadingDialog;
    public static String clientId;
    /** True once the storage permissions are granted. */
    public static boolean requestsAllowed;
    /** The app's server, from the "host" setting. */
    public static String host;

    /**
     * One download's row data, keyed in downloads by download id. The downloads tab's progress bar
     * shows progress as it is, which NotificationsTest checks with 40 and then 70.
     */
    public static class DownloadInfo {
        public String title;
        public int progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = getApplicationContext();
        // Falls back to a fixed default when no host was saved. App.start writes this setting
        // before the activity is created.
        host = getSharedPreferences("settings", MODE_PRIVATE).getString("host", "203.0.113.10");
        // Read again on every create. App.start puts a random hex value here, so each run has its
        // own id.
        clientId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.loading));

        // Both permissions must already be granted. With either one missing, the flag stays false
        // until onRequestPermissionsResult runs.
        requestsAllowed = checkSelfPermission(STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(STORAGE_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED;
        if (!requestsAllowed) {
            // onRequestPermissionsResult does not check request code 1, so it treats any result as
            // the answer to this request.
            requestPermissions(STORAGE_PERMISSIONS, 1);
        }

        findViewById(R.id.navigation_home).setOnClickListener(this);
        findViewById(R.id.navigation_dashboard).setOnClickListener(this);
        findViewById(R.id.navigation_notifications).setOnClickListener(this);
        // After a recreation, the fragment manager restores the shown tab itself. Showing Home
        // again here would replace the restored tab.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true only when there is a result for every requested permission, so an empty
        // array, as from a cancelled request, gives false. Example: {GRANTED, DENIED} has length
        // 2, so the flag starts true and the loop turns it false at the second entry.
        requestsAllowed = grantResults.length == STORAGE_PERMISSIONS.length;
        for (int result : grantResults) {
            requestsAllowed &= result == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void onClick(View button) {
        if (button.getId() == R.id.navigation_home) {
            show(new HomeFragment());
        } else if (button.getId() == R.id.navigation_dashboard) {
            show(new DashboardFragment());
        } else if (button.getId() == R.id.navigation_notifications) {
            show(new NotificationsFragment());
        }
    }

    /**
     * Replaces whatever fragment is in the container. commit runs asynchronously, which is why the
     * tests call App.idle after each tab click.
     */
    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
