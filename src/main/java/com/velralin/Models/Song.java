/*
 * Holds one song row as filled by DBHelper's queries and read by IndexAdapter. Every field has a
 * plain getter and setter with no checks. List queries fill only id, number, title, download_id
 * and sometimes categoryId, so the other fields stay null or 0 on those objects.
 */
package com.velralin.Models;

public class Song {
    /**
     * Comes from the favourites column, and getAllFavouritesSongIndex selects rows where it is 1.
     */
    private int favourites;
    /**
     * No shown query sets this, so it stays 0 unless set by hand.
     */
    private int viewType;
    private String title;
    /**
     * Kept as the text read from the cursor, so IndexAdapter shows it as stored.
     */
    private String songNumber;
    private String composer;
    private String year;
    private String lyrics;
    private String bibleVerse;
    /**
     * Filled from the sound column named by Cons.SOUND.
     */
    private String vocal;
    private int categoryId;
    /**
     * Database row id, passed as the "id" extra when a row is tapped.
     */
    private int id;
    /**
     * An empty value makes IndexAdapter show the muted icon, and it must be non-null there.
     */
    private String download_id;

    public String getBibleVerse() {
        return bibleVerse;
    }

    public void setBibleVerse(String bibleVerse) {
        this.bibleVerse = bibleVerse;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getId() {
        return id;
    }

    public int getFavourites() {
        return favourites;
    }

    public void setFavourites(int favourites) {
        this.favourites = favourites;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDownload_id() {
        return download_id;
    }

    public void setDownload_id(String download_id) {
        this.download_id = download_id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getSongNumber() {
        return songNumber;
    }

    public void setSongNumber(String songNumber) {
        this.songNumber = songNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getVocal() {
        return vocal;
    }

    public void setVocal(String vocal) {
        this.vocal = vocal;
    }
}
