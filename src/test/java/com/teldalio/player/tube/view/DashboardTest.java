/*
 * Exercises the dashboard tab against two local MockWebServers. site answers the search form, the
 * results page, the address lookup and the video file. api, whose one queued reply is RESULTS,
 * receives the word and the page body. Each test starts the app on the local host, opens the
 * dashboard, and checks the list, the requests sent, the toasts, the Player intent or the saved
 * file. Work finished on background threads is awaited with App.waitFor, and takeRequest reads
 * requests back in the order they arrived.
 */
package com.teldalio.player.tube.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.player.tube.view.ui.dashboard.DashboardFragment;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Holds two items in a fixed order, One then Two, and the list must keep that order. Their
     * links are what the /about.php case matches on.
     */
    static final String RESULTS = "[{\"image\":\"http://127.0.0.1/one.png\",\"name\":\"One\",\"link\":\"http://127.0.0.1/watch?v=one\"},"
            + "{\"image\":\"http://127.0.0.1/two.png\",\"name\":\"Two\",\"link\":\"http://127.0.0.1/watch?v=two\"}]";

    MockWebServer site = new MockWebServer();
    MockWebServer api = new MockWebServer();
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // A Dispatcher, not a queue, because the requests arrive in an order that depends on what
        // each test clicks, and some paths are asked for more than once.
        site.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    // Answers with a URL as plain text. The next recorded request is a fetch of
                    // that URL, which the next case serves.
                    case "/free.php":
                        return new MockResponse().setBody("http://127.0.0.1/page?q=cat");
                    case "/page?q=cat":
                        return new MockResponse().setBody("<ul><li>One</li><li>Two</li></ul>");
                    case "/about.php":
                        // Only the first video's link, form-encoded in the body, gets an address.
                        // Any other link gets an empty "f", which drives the failure paths of the
                        // preview and save tests.
                        return request.getBody().readUtf8().contains("q=http%3A%2F%2F127.0.0.1%2Fwatch%3Fv%3Done")
                                ? new MockResponse().setBody("{\"title\":\"One\",\"f\":\"http://127.0.0.1/one.mp4\"}")
                                : new MockResponse().setBody("{\"title\":\"Two\",\"f\":\"\"}");
                    case "/one.mp4":
                        // Sends ten bytes, five at a time with 200 ms between, so the download
                        // lasts long enough for the test to see it in MainActivity.downloads
                        // before it ends.
                        return new MockResponse().setBody("0123456789").throttleBody(5, 200, java.util.concurrent.TimeUnit.MILLISECONDS);
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        // Only one reply is queued here, so a second search must queue its own, as
        // newResultsReachTheListOnTheMainThreadOnly does.
        api.enqueue(new MockResponse().setBody(RESULTS));
        // Both servers listen on fixed ports on the host passed to App.start, since the app is
        // given a host but no port.
        site.start(InetAddress.getByName("127.0.0.1"), 80);
        api.start(InetAddress.getByName("127.0.0.1"), 3002);
        activity = App.start("127.0.0.1");
        // The tab click commits a transaction, and idle runs it so that the dashboard's views
        // exist before each test.
        activity.findViewById(R.id.navigation_dashboard).performClick();
        App.idle();
    }

    @After
    public void stop() throws Exception {
        site.shutdown();
        api.shutdown();
    }

    @Test
    public void searchFillsTheListInTheServersOrder() throws Exception {
        ((EditText) activity.findViewById(R.id.input)).setText("cat");
        activity.findViewById(R.id.btn_search).performClick();
        // The dialog shows at once on the click, before any response has come.
        assertTrue(MainActivity.loadingDialog.isShowing());

        RecyclerView list = activity.findViewById(R.id.list);
        // Waits for both conditions, so the test also waits past the dialog being dismissed, not
        // only for the rows.
        App.waitFor(() -> list.getChildCount() == 2 && !MainActivity.loadingDialog.isShowing());
        assertEquals("One", ((TextView) list.getChildAt(0).findViewById(R.id.textview)).getText().toString());
        assertEquals("Two", ((TextView) list.getChildAt(1).findViewById(R.id.textview)).getText().toString());
        // The requests arrive in order: the search form post, then the fetch of the returned page,
        // then the api post carrying the word and the page body, both form-encoded.
        assertEquals("word=cat", site.takeRequest().getBody().readUtf8());
        assertEquals("/page?q=cat", site.takeRequest().getPath());
        assertEquals("search=cat&requestbody=%3Cul%3E%3Cli%3EOne%3C%2Fli%3E%3Cli%3ETwo%3C%2Fli%3E%3C%2Ful%3E",
                api.takeRequest().getBody().readUtf8());
    }

    @Test
    public void newResultsReachTheListOnTheMainThreadOnly() throws Exception {
        RecyclerView list = search();
        api.enqueue(new MockResponse().setBody("[]"));
        activity.findViewById(R.id.btn_search).performClick();
        DashboardFragment dashboard = (DashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits in real time without running the main looper, for at most 500 rounds of 10 ms,
        // until the second api call has been made and has finished. Its result can then only be
        // waiting as a queued main-thread message.
        for (int i = 0; i < 500 && (api.getRequestCount() < 2 || dashboard.httpClient.dispatcher().runningCallsCount() > 0); i++) {
            Thread.sleep(10);
        }
        // The adapter still holds the first two items, so the empty reply was not applied from the
        // network thread.
        assertEquals(2, list.getAdapter().getItemCount());
        // Running the looper then applies the empty list, leaving no rows.
        App.waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void previewPlaysTheServersAddressOrToastsWithoutOne() throws Exception {
        RecyclerView list = search();
        // Preview on the first row looks up One's link, gets an address and starts Player with it.
        list.getChildAt(0).findViewById(R.id.preview).performClick();
        App.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1/one.mp4", player.getStringExtra("url"));

        // The second row's address is empty, so it only toasts and starts no activity.
        list.getChildAt(1).findViewById(R.id.preview).performClick();
        App.waitFor(() -> "No Adress found. Try other video.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // With site down the lookup fails, and the button must come back enabled with its first
        // text.
        site.shutdown();
        TextView preview = list.getChildAt(0).findViewById(R.id.preview);
        preview.performClick();
        App.waitFor(() -> "No Address found".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(preview.isEnabled());
        assertEquals("Preview", preview.getText().toString());
    }

    @Test
    public void saveDownloadsIntoExternalStorageWhileTheMapHoldsIt() throws Exception {
        RecyclerView list = search();
        list.getChildAt(1).findViewById(R.id.save).performClick();
        // Two has no address, so saving it fails before any download starts.
        App.waitFor(() -> "Error to download Two".equals(ShadowToast.getTextOfLatestToast()));

        list.getChildAt(0).findViewById(R.id.save).performClick();
        // The entry exists only while the throttled body is arriving, and it is removed once the
        // download ends.
        App.waitFor(() -> !MainActivity.downloads.isEmpty());
        assertEquals("One", MainActivity.downloads.values().iterator().next().title);
        App.waitFor(() -> MainActivity.downloads.isEmpty());
        assertTrue(ShadowToast.showedToast("Start Download of One"));
        assertEquals("Download of One done", ShadowToast.getTextOfLatestToast());
        File root = Environment.getExternalStorageDirectory();
        File[] saved = new File(root, Environment.DIRECTORY_DOWNLOADS).listFiles();
        // Downloads is checked first, and Movies only when Downloads holds nothing. Exactly one
        // file must exist in the folder that is used.
        if (saved == null || saved.length == 0) {
            saved = new File(root, Environment.DIRECTORY_MOVIES).listFiles();
        }
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mp4"));
        assertEquals("0123456789", new String(Files.readAllBytes(saved[0].toPath())));
    }

    /**
     * Searches for "cat" using the reply queued in start, and returns the list once both rows are
     * laid out.
     */
    private RecyclerView search() throws Exception {
        ((EditText) activity.findViewById(R.id.input)).setText("cat");
        activity.findViewById(R.id.btn_search).performClick();
        RecyclerView list = activity.findViewById(R.id.list);
        App.waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void anEmptySearchFromTheKeyboardSendsNothing() {
        ((EditText) activity.findViewById(R.id.input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action on empty input only toasts, and no request reaches site.
        assertEquals("Now text input to search field", ShadowToast.getTextOfLatestToast());
        assertEquals(0, site.getRequestCount());
    }

    @Test
    public void resumeReportsTheScreenView() {
        // The Tracker line is logged when the dashboard resumes, which the tab click in start
        // already caused.
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.equals("screen /Dashboard \"Dashboard\"")));
    }
}
