package com.dornelor.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dornelor.app.api.Config;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import stubs.StubServer;

/**
 * Test helpers: the stand-in server on Config's port, the launcher's start, waiting for Volley's
 * answer on Robolectric's paused main looper, a view's text and a tap on a grid cell.
 */
public class Served {

    public static HttpServer serve(Path folder) throws IOException {
        return StubServer.start(folder, URI.create(Config.SERVER_URL).getPort());
    }

    /** Serves a folder holding only NAME.json with the given array. */
    public static HttpServer serve(String name, String json) throws IOException {
        Path folder = Files.createTempDirectory("served");
        Files.writeString(folder.resolve(name + ".json"), json);
        return serve(folder);
    }

    /** Starts the activity that Android's launcher intent names, as the launcher does. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    public static void await(ProgressDialog progress) throws InterruptedException {
        for (int i = 0; i < 250 && progress.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static void tap(RecyclerView list, int index) {
        View cell = list.getChildAt(index);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
