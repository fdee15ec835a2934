/*
 * Checks the home tab's grid of videos, built from two external storage folders, and the Player
 * activity it launches. Files are created with set modification times, so the expected order is
 * fixed. Extra files show what the listing leaves out. A second test covers the empty state, and a
 * third starts Player directly with a url extra.
 */
package com.teldalio.player.tube.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.player.tube.view.ui.home.HomeFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void listsTheVideosOfBothFoldersNewestFirstAndATapPlaysOne() throws IOException {
        File downloads = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        File movies = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
        // Times are in milliseconds since the epoch. Newest, at 3000000, is in Movies, while
        // middle and older, at 2000000 and 1000000, are in Downloads, so the expected order mixes
        // the two folders.
        File older = file(downloads, "older.mp4", 1000000L);
        File newest = file(movies, "newest.mp4", 3000000L);
        File middle = file(downloads, "middle.mp4", 2000000L);
        // These three are newer than every listed file, yet none may appear: the text file, the
        // upper-case extension, and the file one folder deeper.
        file(downloads, "notes.txt", 4000000L);
        file(movies, "upper.MP4", 4000000L);
        file(new File(downloads, "folder"), "nested.mp4", 4000000L);

        // The files are made before start, because the home tab lists them when it is first shown.
        MainActivity activity = App.start("127.0.0.1");
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(Arrays.asList(newest, middle, older), home.allfiles);
        RecyclerView grid = activity.findViewById(R.id.home_video);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.text_home).getVisibility());
        // The grid has three columns and one child per listed video.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getChildCount());

        // Tapping the first cell plays the newest file by its file URI.
        grid.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(newest).toString(), started.getStringExtra("url"));
    }

    @Test
    public void showsTheTextWhenThereAreNoVideos() {
        MainActivity activity = App.start("127.0.0.1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_home).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_video).getVisibility());
    }

    @Test
    public void playerPlaysItsUrl() {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/files/clip.mp4");
        // Player needs no MainActivity. setup runs onCreate, which sets the URI and calls start.
        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals("http://127.0.0.1/files/clip.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /**
     * Writes one byte and then sets the time. The order matters, because writing the file would
     * overwrite a time set earlier.
     */
    private static File file(File folder, String name, long modified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[] {0});
        file.setLastModified(modified);
        return file;
    }
}
