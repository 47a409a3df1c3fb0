/*
 * Plain mutable holder for one music entry, filled through setters and read by MusicListAdapter
 * and MusicActivity. createdOn can be set but has no getter, so no screen shows it.
 */
package com.dornelor.app.models;

/**
 * One music entry of the server's answer, as AllMusicActivity parses it.
 */
public class MusicModel {
    private String musicTitle;
    private String musicText;
    private String musicImagePath;
    private String createdOn;
    /**
     * Relative to Config.SERVER_URL; MusicActivity puts that URL in front of it to get the
     * MediaPlayer's data source.
     */
    private String musicFileName;

    public String getMusicTitle() {
        return musicTitle;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    public String getMusicText() {
        return musicText;
    }

    public void setMusicText(String musicText) {
        this.musicText = musicText;
    }

    public String getMusicImagePath() {
        return musicImagePath;
    }

    public void setMusicImagePath(String musicImagePath) {
        this.musicImagePath = musicImagePath;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getMusicFileName() {
        return musicFileName;
    }

    public void setMusicFileName(String musicFileName) {
        this.musicFileName = musicFileName;
    }
}
