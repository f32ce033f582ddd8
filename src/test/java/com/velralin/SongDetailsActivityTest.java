/*
 * Checks how SongDetailsActivity fills its views from the song named by the "id" extra: a song
 * with every field filled, a song with empty fields and no download id, and an id with no row. The
 * open and text helpers are also used by DownloadAndPlayTest.
 */
package com.velralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.velralin.Activitys.SongDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongDetailsActivityTest {

    /**
     * Builds the screen as if it had been launched with this id and takes it through setup, so it
     * is resumed when returned.
     */
    static SongDetailsActivity open(int songId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongDetailsActivity.class)
                .putExtra("id", songId);
        return Robolectric.buildActivity(SongDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSongWithItsDownloadAndBannerAd() {
        SongDetailsActivity details = open(1);
        // The title joins the song's title and number with " - ".
        assertEquals("Morning Light - 3", details.getSupportActionBar().getTitle());
        assertEquals("Psalm 5:3", text(details, R.id.songBibleVerseId));
        assertEquals("Choir", text(details, R.id.songVocalId));
        assertEquals("1998", text(details, R.id.songYearId));
        // The composer is shown after a "- " prefix.
        assertEquals("- J. Das", text(details, R.id.songAurthorId));
        // The lyrics are rendered from HTML: no tags are left.
        assertTrue(text(details, R.id.songLyricsId).startsWith("Morning light upon the hill,\nthe birds"));
        assertTrue(details.findViewById(R.id.btnDownloadId).isEnabled());
        assertEquals(View.VISIBLE, details.findViewById(R.id.downloadPlayerContainer).getVisibility());

        AdView banner = details.findViewById(R.id.songDetailsBannerAd);
        // During creation the banner has been given both a request and a listener.
        assertNotNull(banner.getRequest());
        assertNotNull(banner.getAdListener());
    }

    @Test
    public void hidesEmptyFieldsAndDisablesDownloadWithoutDownloadId() {
        SongDetailsActivity details = open(2);
        assertEquals("Abide With Us Tonight - 1", details.getSupportActionBar().getTitle());
        // Empty fields are hidden with GONE, not shown blank, and the player container goes with
        // them when there is no download id.
        for (int id : new int[]{R.id.songBibleVerseId, R.id.songVocalId, R.id.songYearId, R.id.downloadPlayerContainer}) {
            assertEquals(View.GONE, details.findViewById(id).getVisibility());
        }
        // A missing composer is shown as fixed placeholder text after the same "- " prefix.
        assertEquals("- অজ্ঞাত", text(details, R.id.songAurthorId));
        Button download = details.findViewById(R.id.btnDownloadId);
        assertFalse(download.isEnabled());
    }

    @Test
    public void anIdWithNoSongShowsNothingFound() {
        // With no song under id 999, the lyrics view reads "Nothing Found".
        assertEquals("Nothing Found", text(open(999), R.id.songLyricsId));
    }

    static String text(SongDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
