/*
 * Checks the start screen: its title, its four rows in title order with number and recording icon,
 * and that tapping a row starts SongDetailsActivity with that song's id as the "id" extra.
 */
package com.velralin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralin.Activitys.MainActivity;
import com.velralin.Activitys.SongDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheCategorySortedByTitleAndOpensATappedSong() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title is the name of the Cons.SONG_CAT_ID category, read from the database.
        assertEquals("বাংলা গান", main.getSupportActionBar().getTitle());

        RecyclerView list = main.findViewById(R.id.songListId);
        assertEquals(4, list.getChildCount());
        // The expected order is alphabetical, with the non-Latin title last.
        String[] titles = {"Abide With Us Tonight", "Morning Light", "River of Peace", "শান্তির গান"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.songTitleId)).getText());
        }
        // Row 1, Morning Light, has song number 3.
        assertEquals("3", ((TextView) list.getChildAt(1).findViewById(R.id.songNumberId)).getText().toString());
        // Abide With Us Tonight has no download_id, Morning Light has one.
        assertEquals(R.drawable.ic_volume_off, iconOf(list, 0));
        assertEquals(R.drawable.ic_volume_up, iconOf(list, 1));

        list.getChildAt(1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SongDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The song in row 1 has database id 1, which SongDetailsActivityTest also opens as Morning
        // Light.
        assertEquals(1, started.getIntExtra("id", -1));
    }

    /**
     * Returns the drawable resource the row's icon was created from, one of ic_volume_up or
     * ic_volume_off.
     */
    private static int iconOf(RecyclerView list, int row) {
        ImageView icon = list.getChildAt(row).findViewById(R.id.songAvailable);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
