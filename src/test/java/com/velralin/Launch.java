/*
 * Runs the app's two screens on Robolectric and prints what they show, steered by the tap and
 * download system properties instead of assertions. It reuses the waitFor, grantWhatIsAsked and
 * dialogTitle helpers of DownloadAndPlayTest, and reads the song's download id through DBHelper to
 * know where the recording will be saved.
 */
package com.velralin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralin.Activitys.MainActivity;
import com.velralin.Activitys.SongDetailsActivity;
import com.velralin.Database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app with Robolectric as its host and prints what the start screen shows. With
 * -Dtap=N it taps row N and prints the details screen; with -Ddownload it also presses download,
 * grants the storage permission that it asks for and, once the recording is there, presses play.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the list is laid out
        // before its rows are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + main.getSupportActionBar().getTitle());
        RecyclerView list = main.findViewById(R.id.songListId);
        // Only rows that the RecyclerView has laid out as child views are printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView icon = row.findViewById(R.id.songAvailable);
            // The volume-up icon marks a song that has a recording to download.
            boolean sound = shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_volume_up;
            System.out.println((i + 1) + ") " + text(row, R.id.songNumberId) + ". " + text(row, R.id.songTitleId)
                    + (sound ? "  [sound]" : "  [no sound]"));
        }
        String tap = System.getProperty("tap");
        if (tap == null) {
            return;
        }
        // tap counts from 1, so -Dtap=2 clicks child 1; a value that is not a number throws
        // NumberFormatException.
        list.getChildAt(Integer.parseInt(tap) - 1).performClick();
        // The click only records the intent; the details screen is built from that intent here.
        SongDetailsActivity details = Robolectric.buildActivity(SongDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View screen = details.getWindow().getDecorView();
        System.out.println("\n== " + details.getSupportActionBar().getTitle());
        // Fields that the screen hid for being empty are skipped.
        for (int id : new int[]{R.id.songBibleVerseId, R.id.songVocalId, R.id.songYearId, R.id.songLyricsId, R.id.songAurthorId}) {
            if (details.findViewById(id).getVisibility() == View.VISIBLE) {
                System.out.println(text(screen, id));
            }
        }
        View download = details.findViewById(R.id.btnDownloadId);
        System.out.println("[" + text(screen, R.id.btnDownloadId) + (download.isEnabled() ? "]" : "] (disabled)"));
        // Stops unless -Ddownload is set and the screen enabled its download button.
        if (System.getProperty("download") == null || !download.isEnabled()) {
            return;
        }
        // Playback runs on MediaPlayer's shadow: the host tells it the recording's length, as a device
        // would decode it, here from the file's size at 128 kbit/s.
        final File file = new File(Environment.getExternalStorageDirectory(), "Christian Songs/"
                + new DBHelper(details).getSong(details.getIntent().getIntExtra("id", 1)).getDownload_id() + ".mp3");
        // Length in ms = bytes × 8 / 128, which is 128 kbit/s; for example, a 50,000-byte file
        // gives 3,125 ms. file.length() is read when the player asks, after the download.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) (file.length() * 8 / 128), 0));
        download.performClick();
        ShadowActivity.PermissionsRequest asked = DownloadAndPlayTest.grantWhatIsAsked(details);
        // asked is null when no permission was requested, and then nothing is printed.
        if (asked != null) {
            System.out.println("Asked for " + String.join(", ", asked.requestedPermissions) + ": granted");
        }
        // Waits for either outcome: a toast for a finished or failed download, or a dialog.
        DownloadAndPlayTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                || ShadowDialog.getLatestDialog() != null);
        if (ShadowDialog.getLatestDialog() != null) {
            System.out.println("Dialog: " + DownloadAndPlayTest.dialogTitle());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (file.exists()) {
            System.out.println("Saved " + file + " (" + file.length() + " bytes)");
            details.findViewById(R.id.btnPlayId).performClick();
            // Moves the main looper's clock ahead 3 s so that the progress updates of playback
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            DownloadAndPlayTest.waitFor(() -> !text(screen, R.id.songCurrentProgressTime).equals("00:00"));
            System.out.println("Playing: " + text(screen, R.id.songCurrentProgressTime) + " played, "
                    + text(screen, R.id.songTotalTime) + " to go");
            // A second click pauses playback.
            details.findViewById(R.id.btnPlayId).performClick();
        }
    }

    /**
     * Every id passed here must belong to a TextView on the given screen.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
