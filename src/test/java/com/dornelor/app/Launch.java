/*
 * Runs the app end to end to capture its first screen. It serves the files in stubs/data on
 * Config's port, starts the launcher activity, and idles the main looper so posted work runs. It
 * then draws the decor view into a bitmap saved as PNG and prints every shown TextView's text. The
 * server is stopped in finally, so a failing step does not leave the port bound.
 */
package com.dornelor.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

/**
 * The start: serves stubs/data with the stand-in server, opens the app through the launcher intent,
 * saves target/screen.png and prints the texts that the screen shows.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        HttpServer server = Served.serve(Paths.get("stubs/data"));
        try {
            Activity activity = Served.launch();
            shadowOf(getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // Native graphics mode makes the drawing real. The decor view must already be laid
            // out, because a zero width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            print(root);
        } finally {
            server.stop(0);
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
