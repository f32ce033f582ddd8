/*
 * Drives the download and playback of SongDetailsActivity against a local HTTP server whose
 * address is published through the storage.url system property. The tests cover a download that
 * waits for the storage permission and then plays the saved file with skipping and pausing, the
 * dialog shown with no network, the dialog shown for a missing file and the toast after a failed
 * transfer. The static helpers waitFor, grantWhatIsAsked and dialogTitle are also used by Launch.
 */
package com.velralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.velralin.SongDetailsActivityTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;
import com.velralin.Activitys.SongDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadAndPlayTest {
    /**
     * 50,000 zero bytes served as song_003.mp3; only their count is checked after saving.
     */
    private static final byte[] RECORDING = new byte[50_000];
    private HttpServer server;
    /**
     * Counts every request the server receives, so a test can prove that nothing was fetched.
     */
    private final AtomicInteger requests = new AtomicInteger();

    /** Serves song_003.mp3; song_002.mp3 is announced but its transfer fails; nothing else is there. */
    @Before
    public void startFileServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build storage.url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            // HEAD requests get headers only; a length of -1 in sendResponseHeaders means no body
            // follows.
            boolean head = exchange.getRequestMethod().equals("HEAD");
            if (path.equals("/Christian Songs/song_003.mp3")) {
                exchange.sendResponseHeaders(200, head ? -1 : RECORDING.length);
                if (!head) exchange.getResponseBody().write(RECORDING);
            } else {
                // song_002.mp3 answers 200 to HEAD but 404 to GET, so it looks present yet its
                // transfer fails; every other path gets 404.
                exchange.sendResponseHeaders(path.equals("/Christian Songs/song_002.mp3") && head ? 200 : 404, -1);
            }
            exchange.close();
        });
        server.start();
        // Set before any test opens the screen, so the download URLs point at this server.
        System.setProperty("storage.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopFileServer() {
        server.stop(0);
    }

    @Test
    public void downloadsThenPlaysTheRecording() throws Exception {
        // The recording is expected in a Christian Songs folder on external storage, named after
        // the song's download id.
        File file = new File(Environment.getExternalStorageDirectory(), "Christian Songs/song_003.mp3");
        SongDetailsActivity details = SongDetailsActivityTest.open(1);
        // Tells the media player shadow that this file lasts 200,000 ms, because no real decoding
        // takes place.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(details, Uri.parse(file.getPath())),
                new ShadowMediaPlayer.MediaInfo(200_000, 0));

        details.findViewById(R.id.btnDownloadId).performClick();
        // The download waits for the storage permission, and starts once it is granted.
        Thread.sleep(200);
        // No request has reached the server, so the download has not started before the permission
        // is granted.
        assertEquals(0, requests.get());
        grantWhatIsAsked(details);
        // waitFor keeps idling the main looper, so the completion that the download thread posts
        // is delivered.
        waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(RECORDING.length, file.length());
        // Once the file is saved, the download controls are hidden.
        assertEquals(View.GONE, details.findViewById(R.id.downloadContainer).getVisibility());

        View play = details.findViewById(R.id.btnPlayId);
        play.performClick();
        // Playing switches the button to the pause icon, and by then the interstitial reports that
        // it is loaded.
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        InterstitialAd interstitial = interstitialOf(details);
        assertTrue(interstitial.isLoaded());

        // Next moves playback forward: progress goes from 00:00 to 00:05, a skip of 5 s.
        details.findViewById(R.id.btnNextId).performClick();
        waitFor(() -> text(details, R.id.songCurrentProgressTime).equals("00:05"));
        // 200 s long: about 195 s remain.
        assertTrue(text(details, R.id.songTotalTime).matches("03:1[45]"));
        // Previous moves back, here to the start at 00:00.
        details.findViewById(R.id.btnPreviousId).performClick();
        waitFor(() -> text(details, R.id.songCurrentProgressTime).equals("00:00"));

        play.performClick();
        assertEquals(android.R.drawable.ic_media_play, shadowOf(play.getBackground()).getCreatedFromResId());
        // After the pause the button shows the play icon again and the interstitial no longer
        // reports loaded.
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void withoutNetworkShowsTheConnectionDialogAndFetchesNothing() throws Exception {
        SongDetailsActivity details = SongDetailsActivityTest.open(1);
        // With no active network, the screen shows the connection dialog before it asks for any
        // permission.
        shadowOf((ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        details.findViewById(R.id.btnDownloadId).performClick();
        assertEquals(details.getString(R.string.title_internet_connection),
                dialogTitle());
        // Gives a wrongly started download time to reach the server; the request count must stay
        // at 0.
        Thread.sleep(200);
        assertEquals(0, requests.get());
    }

    @Test
    public void aMissingObjectShowsTheDownloadDialog() throws Exception {
        // The server has no object for song 5, since every path other than the two song files gets
        // 404.
        SongDetailsActivity details = SongDetailsActivityTest.open(5);
        details.findViewById(R.id.btnDownloadId).performClick();
        grantWhatIsAsked(details);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(details.getString(R.string.title_song_download),
                dialogTitle());
    }

    @Test
    public void aFailedTransferShowsTheFailureToast() throws Exception {
        // Song 3's download id is song_002, which the server announces but then fails to send.
        SongDetailsActivity details = SongDetailsActivityTest.open(3);
        details.findViewById(R.id.btnDownloadId).performClick();
        grantWhatIsAsked(details);
        waitFor(() -> "Download Faild".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the download controls stay visible, so the user can try again.
        assertEquals(View.VISIBLE, details.findViewById(R.id.downloadContainer).getVisibility());
    }

    /** The title of the dialog shown last, or null when none was shown. */
    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the title view of the appcompat alert layout.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Lets background threads post to the main thread and runs what they posted, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s, each idling the main looper so that posted
        // callbacks run; the final assertion fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Grants the permissions that the screen last asked for, as its user does, and hands it the answer. */
    static ShadowActivity.PermissionsRequest grantWhatIsAsked(Activity activity) {
        // This is null when the screen asked for nothing; then nothing is granted and null is
        // returned.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            // The permissions are granted to the application before the callback, so checks made
            // inside the callback see them as held.
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]); // all 0, PERMISSION_GRANTED
        }
        return asked;
    }

    private static InterstitialAd interstitialOf(SongDetailsActivity details) throws ReflectiveOperationException {
        // mInterstitialAd is private, so it is read by reflection.
        java.lang.reflect.Field field = SongDetailsActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(details);
    }
}
