package org.matomo.sdk;

import android.util.Log;

/**
 * Stand-in for the Matomo analytics SDK's Tracker, which no registry serves: it logs each screen
 * view with android.util.Log and sends nothing.
 */
public class Tracker {
    public void track(String path, String title) {
        Log.i("Tracker", "screen " + path + " \"" + title + "\"");
    }
}
