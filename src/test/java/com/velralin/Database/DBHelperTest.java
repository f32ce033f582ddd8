/*
 * Runs DBHelper against the database shipped with the app: its copy onto disk, reading songs by
 * category and by id, setting and clearing favourites, and the recopy that an upgrade triggers,
 * which discards favourites. JUnit makes a new instance for each test, so each test starts with
 * its own DBHelper built on Robolectric's application.
 */
package com.velralin.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velralin.Models.Song;
import com.velralin.Utils.Cons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private final DBHelper dbHelper = new DBHelper(RuntimeEnvironment.getApplication());

    @Test
    public void copiesTheShippedDatabaseAndReadsIt() {
        // Only the DBHelper constructor has run at this point, yet the file named Cons.DB_NAME
        // must already exist.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(Cons.DB_NAME).exists());

        List<String> titles = new ArrayList<>();
        for (Song song : dbHelper.getAllSongIndex(Cons.GARO_CAT_ID)) {
            // Every song returned must belong to the category asked for; the titles are collected
            // to check their order.
            assertEquals(Cons.GARO_CAT_ID, song.getCategoryId());
            titles.add(song.getTitle());
        }
        assertEquals(List.of("Evening Prayer (Garo)", "Garo Hymn of Praise"), titles);
        assertEquals("English Chorus", dbHelper.getCategories(Cons.ENG_CROUS_CAT_ID).getCategory());

        // Song 3 has every optional field filled, and its favourites flag starts at 0.
        Song song = dbHelper.getSong(3);
        assertEquals("River of Peace", song.getTitle());
        assertEquals("2", song.getSongNumber());
        assertEquals("M. Sarkar", song.getComposer());
        assertEquals("John 14:27", song.getBibleVerse());
        assertEquals("Solo", song.getVocal());
        assertEquals("2004", song.getYear());
        assertEquals("song_002", song.getDownload_id());
        assertEquals(0, song.getFavourites());
    }

    @Test
    public void favouritesAreSetListedAndUnset() {
        // The second argument is the flag stored: 1 marks song 7 as a favourite, and the 0 further
        // down clears it.
        dbHelper.addToFavourites(7, 1);
        List<Song> favourites = dbHelper.getAllFavouritesSongIndex();
        assertEquals(1, favourites.size());
        assertEquals("Joy in My Heart", favourites.get(0).getTitle());
        assertEquals(1, dbHelper.getSong(7).getFavourites());

        dbHelper.addToFavourites(7, 0);
        assertTrue(dbHelper.getAllFavouritesSongIndex().isEmpty());
    }

    @Test
    public void anUpgradeCopiesTheDatabaseAgain() {
        dbHelper.addToFavourites(7, 1);
        // With no version change, updateDataBase keeps the existing database, so the favourite
        // survives.
        dbHelper.updateDataBase();
        assertEquals(1, dbHelper.getAllFavouritesSongIndex().size());

        // Calling onUpgrade from DB_VERSION to DB_VERSION + 1 flags a recopy, which the next
        // updateDataBase carries out: the favourite is gone and the SONG_CAT_ID category again
        // lists its 4 songs.
        dbHelper.onUpgrade(dbHelper.getWritableDatabase(), Cons.DB_VERSION, Cons.DB_VERSION + 1);
        dbHelper.updateDataBase();
        assertTrue(dbHelper.getAllFavouritesSongIndex().isEmpty());
        assertEquals(4, dbHelper.getAllSongIndex(Cons.SONG_CAT_ID).size());
    }
}
