package org.matomo.sdk.extra;

import android.app.Application;

import org.matomo.sdk.Tracker;

/** Stand-in for the Matomo analytics SDK's MatomoApplication: the app's one Tracker. */
public class MatomoApplication extends Application {
    private Tracker tracker;

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
