package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

/** Stand-in for the Matomo analytics SDK's TrackHelper: builds a screen view for a Tracker. */
public class TrackHelper {
    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public static class Screen {
        private final String path;
        private String title;

        Screen(String path) {
            this.path = path;
        }

        public Screen title(String title) {
            this.title = title;
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(path, title);
        }
    }
}
