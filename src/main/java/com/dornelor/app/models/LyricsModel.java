/*
 * Plain mutable holder for the four strings of one lyrics entry, filled through setters and read
 * by the grid adapter and LyricsActivity. Each field starts null, so a value that was never set
 * reaches setText as null.
 */
package com.dornelor.app.models;

/**
 * One lyrics entry of the server's answer, as AllLyricsActivity parses it.
 */
public class LyricsModel {
    private String lyricsTitle;
    private String lyricsText;
    /**
     * A path relative to Config.SERVER_URL, which readers put in front of it.
     */
    private String lyricsImagePath;
    private String createdOn;

    public String getLyricsTitle() {
        return lyricsTitle;
    }

    public void setLyricsTitle(String lyricsTitle) {
        this.lyricsTitle = lyricsTitle;
    }

    public String getLyricsText() {
        return lyricsText;
    }

    public void setLyricsText(String lyricsText) {
        this.lyricsText = lyricsText;
    }

    public String getLyricsImagePath() {
        return lyricsImagePath;
    }

    public void setLyricsImagePath(String lyricsImagePath) {
        this.lyricsImagePath = lyricsImagePath;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }
}
