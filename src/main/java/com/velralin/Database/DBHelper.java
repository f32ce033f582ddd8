/*
 * Copies the songs database from a raw resource into the app's databases folder on first
 * construction, then serves queries for song lists, single songs and categories, plus a favourites
 * update. The constructor must set DB_PATH before copyDataBase runs, since every file step builds
 * its path from that static field. onUpgrade only raises mNeedUpdate, and the file is recopied
 * only when a caller later invokes updateDataBase. Query methods open the database through
 * getReadableDatabase and map columns named in Cons into Song or Category objects.
 */
package com.velralin.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.velralin.Models.Category;
import com.velralin.Models.Song;
import com.velralin.R;
import com.velralin.Utils.Cons;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Static, so the latest constructor's value is shared by all instances.
     */
    private static String DB_PATH = "";

    /**
     * Raised by onUpgrade when the version rises, and cleared by updateDataBase after it recopies.
     */
    private boolean mNeedUpdate = false;

    /**
     * Set only by openDataBase; close() closes it if present.
     */
    private SQLiteDatabase mDataBase;
    private final Context mContext;

    public DBHelper(Context context) {
        super(context, Cons.DB_NAME, null, Cons.DB_VERSION);

        // API 17 and up read dataDir from ApplicationInfo; older releases build the /data/data
        // path from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }

        this.mContext = context;

        // The copy happens before the open below, so the helper opens the shipped file rather than
        // creating an empty one.
        copyDataBase();

        // This open checks the stored version against Cons.DB_VERSION, and that check is where
        // onUpgrade may set mNeedUpdate.
        this.getReadableDatabase();
    }

    private boolean checkDataBase() {
        File dbFile = new File(DB_PATH + Cons.DB_NAME);
        return dbFile.exists();
    }

    private void copyDBFile() throws IOException {
        InputStream mInput = mContext.getResources().openRawResource(R.raw.log1);
        OutputStream mOutput = new FileOutputStream(DB_PATH + Cons.DB_NAME);
        try {
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            byte[] mBuffer = new byte[1024];
            int mLength;
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
        } finally {
            mOutput.close();
            mInput.close();
        }
    }

    private void copyDataBase() {

        if (!checkDataBase()) {
            // Opening and closing once makes SQLiteOpenHelper create the databases directory, so
            // the FileOutputStream has a folder to write into. The empty file this makes is then
            // overwritten by the copy.
            this.getReadableDatabase();
            this.close();
            try {
                copyDBFile();
            } catch (IOException mIOException) {
                // A failed copy is turned into an Error, so construction fails instead of
                // continuing with an empty file. The partial file goes, so the next start copies again.
                new File(DB_PATH + Cons.DB_NAME).delete();
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Equal or lower versions leave the flag untouched, so only a rise, such as 1 to 2,
        // triggers a recopy.
        if (newVersion>oldVersion){
            mNeedUpdate = true;
        }
    }

    public boolean openDataBase() {
        // CREATE_IF_NECESSARY makes an empty database if the file is missing, so success here does
        // not mean the shipped data is present.
        mDataBase = SQLiteDatabase.openDatabase(DB_PATH + Cons.DB_NAME, null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
        return mDataBase != null;
    }

    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }

    public void updateDataBase() {
        // The file is deleted first so copyDataBase's existence check fails and it copies again.
        // Without the delete it would return without copying.
        if (mNeedUpdate) {
            File dbFile = new File(DB_PATH + Cons.DB_NAME);
            if (dbFile.exists())
                dbFile.delete();

            copyDataBase();

            mNeedUpdate = false;
        }
    }


    // Data fetch CODE
    public List<Song> getAllFavouritesSongIndex() {
        String table = Cons.TABLE_NAME;
        String[] columns = {Cons.ID, Cons.SONG_NUMBER, Cons.TITLE, Cons.DOWNLOAD_ID};
        // Only rows whose favourites column equals 1 are returned, sorted by title.
        String selectionArgs[] = {"1"};
        String orderBy = "title";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        List<Song> songList = new ArrayList<>();

        cursor = db.query(table, columns, Cons.FAVOURITES + "= ?", selectionArgs,
                null, null, orderBy, null);
        // An empty result skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                Song song = new Song();
                // The id is read as text and parsed, so a non-numeric value throws
                // NumberFormatException.
                song.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(Cons.ID))));
                song.setSongNumber(cursor.getString(cursor.getColumnIndex(Cons.SONG_NUMBER)));
                song.setDownload_id(cursor.getString(cursor.getColumnIndex(Cons.DOWNLOAD_ID)));
                song.setTitle(cursor.getString(cursor.getColumnIndex(Cons.TITLE)));
                songList.add(song);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return songList;

    }

    /**
     * Uses the same mapping as the favourites query but filters on categoryId and also reads that
     * column into the Song.
     */
    public ArrayList<Song> getAllSongIndex(int catId) {
        String table = Cons.TABLE_NAME;

        String[] columns = {Cons.ID, Cons.CAT_ID, Cons.SONG_NUMBER, Cons.TITLE,Cons.DOWNLOAD_ID};
        String selectionArgs[] = {String.valueOf(catId)};
        String orderBy = "title";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        ArrayList<Song> songList = new ArrayList<>();

        cursor = db.query(table, columns, Cons.CAT_ID + "=?", selectionArgs,
                null, null, orderBy, null);
        if (cursor.moveToFirst()) {
            do {
                Song song = new Song();
                song.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(Cons.ID))));
                song.setDownload_id(cursor.getString(cursor.getColumnIndex(Cons.DOWNLOAD_ID)));
                song.setCategoryId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(Cons.CAT_ID))));
                song.setSongNumber(cursor.getString(cursor.getColumnIndex(Cons.SONG_NUMBER)));
                song.setTitle(cursor.getString(cursor.getColumnIndex(Cons.TITLE)));
                songList.add(song);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return songList;

    }

    // Get Categories
    public Category getCategories(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query("CategoryDescription",
                new String[]{"id", "Category"}, "id=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // The id must exist in CategoryDescription, because the reads below assume the cursor sits
        // on a row.
        if (cursor != null)
            cursor.moveToFirst();

        Category category = new Category();
        category.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
        category.setCategory(cursor.getString(cursor.getColumnIndex("Category")));
        cursor.close();
        return category;
    }

    // Single Song data
    public Song getSong(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // This literal equals Cons.FAVOURITES.
        String isFavourites = "favourites";
        Cursor cursor = db.query(Cons.TABLE_NAME,
                new String[]{Cons.ID, Cons.CAT_ID, Cons.SONG_NUMBER, Cons.TITLE,Cons.LYRICS, Cons.COMPOSER,
                        Cons.BIBLE_V, Cons.SOUND, Cons.YEAR, isFavourites, Cons.DOWNLOAD_ID}, "id=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // An id that matches no row gives null.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        Song song = new Song();
        song.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
        song.setCategoryId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(Cons.CAT_ID))));
        song.setSongNumber(cursor.getString(cursor.getColumnIndex(Cons.SONG_NUMBER)));
        song.setTitle(cursor.getString(cursor.getColumnIndex(Cons.TITLE)));
        song.setLyrics(cursor.getString(cursor.getColumnIndex(Cons.LYRICS)));
        song.setComposer(cursor.getString(cursor.getColumnIndex(Cons.COMPOSER)));
        song.setBibleVerse(cursor.getString(cursor.getColumnIndex(Cons.BIBLE_V)));
        song.setVocal(cursor.getString(cursor.getColumnIndex(Cons.SOUND)));
        // Unlike the other columns, favourites is read with getInt, matching the 1 that
        // getAllFavouritesSongIndex selects on.
        song.setFavourites(cursor.getInt((cursor.getColumnIndex(isFavourites))));
        song.setYear(cursor.getString(cursor.getColumnIndex(Cons.YEAR)));
        song.setDownload_id(cursor.getString(cursor.getColumnIndex(Cons.DOWNLOAD_ID)));
        cursor.close();
        return song;
    }

    public boolean addToFavourites(int songId, int favValue) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Both ints are joined straight into the SQL. For example, songId 12 and favValue 1 give
        // "update Songs set favourites = 1 where id = 12;".
        String UPDATE =
                "update " + Cons.TABLE_NAME + " set " + Cons.FAVOURITES + " = " + favValue + " where "
                        + Cons.ID + " = " + songId + ";";

        db.execSQL(UPDATE);
        // The writable handle is closed right after the update, and true is returned whenever
        // execSQL does not throw.
        db.close();
        return true;
    }
}
