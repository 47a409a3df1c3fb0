package com.dornelor.app.api;

/**
 * Where the app's server is. SERVER_URL points at this machine, where the stand-in server
 * (stubs/src/stubs/StubServer.java) listens; entries' image and music paths are relative to it.
 */
public class Config {
    public static final String SERVER_URL = "http://localhost:8089/";
    public static final String LYRICS_URL = SERVER_URL + "lyrics";
    public static final String TMUSIC_URL = SERVER_URL + "music";
}
