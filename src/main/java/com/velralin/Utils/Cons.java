/*
 * Holds the database file name and version, the table and column names used in DBHelper's queries,
 * and numeric category ids.
 */
package com.velralin.Utils;

public class Cons {
    public static final int GARO_CAT_ID = 2;
    public static final int SANTAL_CAT_ID = 4;
    public static final int ENG_CROUS_CAT_ID = 3;
    /**
     * Also the file name under the databases folder that the raw resource is copied to.
     */
    public static final String DB_NAME = "log1";
    /**
     * Raising this makes onUpgrade flag a recopy on the next open.
     */
    public static final int DB_VERSION = 1;
    public static final String TABLE_NAME = "Songs";

    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String COMPOSER = "Composer";
    public static final String BIBLE_V = "bibleVerse";
    public static final String SOUND = "sound";
    public static final String YEAR = "year";
    public static final String FAVOURITES = "favourites";
    public static final String SONG_NUMBER = "songNumber";
    public static final String DOWNLOAD_ID = "download_id";
    public static final String LYRICS = "lyrics";
    public static final int SONG_CAT_ID = 1;
    public static final  String CAT_ID = "categoryId";
}
