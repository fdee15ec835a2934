/*
 * Checks the downloads tab, which reads MainActivity.downloads. One entry shows as a row with its
 * title and progress, and an empty map shows the status text instead.
 */
package com.teldalio.player.tube.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void showsARunningDownloadAndRedrawsItsProgress() {
        MainActivity activity = App.start("127.0.0.1");
        MainActivity.DownloadInfo download = new MainActivity.DownloadInfo();
        download.title = "Clip";
        download.progress = 40;
        // Put in before the tab opens, so the first bind sees the entry. The map is keyed by
        // download id, and any id works here.
        MainActivity.downloads.put(7, download);
        activity.findViewById(R.id.navigation_notifications).performClick();
        App.idle();

        RecyclerView list = activity.findViewById(R.id.rvdownload);
        assertEquals(View.GONE, activity.findViewById(R.id.tv).getVisibility());
        assertEquals("Clip", ((TextView) list.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals(40, ((ProgressBar) list.getChildAt(0).findViewById(R.id.pb)).getProgress());

        // Changing the field alone redraws nothing until main-looper time passes. One second of it
        // is enough for the row to show 70.
        download.progress = 70;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(70, ((ProgressBar) list.getChildAt(0).findViewById(R.id.pb)).getProgress());
    }

    @Test
    public void showsTheStatusTextWithNoDownloads() {
        MainActivity activity = App.start("127.0.0.1");
        activity.findViewById(R.id.navigation_notifications).performClick();
        App.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv).getVisibility());
    }
}
