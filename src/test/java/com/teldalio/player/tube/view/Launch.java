/*
 * Runs the app once under Robolectric with native graphics, so that the screen can really be
 * drawn. It can point external storage at a given folder, then starts MainActivity through
 * App.start with the host from a system property. It prints every visible TextView's text,
 * depth-first, and writes the decor view to a PNG.
 */
package com.teldalio.player.tube.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app as a user would from the launcher (mvn test -Dtest=Launch [-Dhost=...]
 * [-Dstorage=folder, the device's external storage]), prints the texts on the screen and saves a
 * picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws IOException {
        // The host's native graphics set up their NIO classes once here, on the main thread: the
        // app's image loaders decoding on several threads at once would otherwise crash the JVM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        // Must come before App.start, because the home tab lists the storage folders as soon as it
        // is shown.
        if (System.getProperty("storage") != null) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("storage")));
        }
        // Uses the local host when no host property is given.
        MainActivity activity = App.start(System.getProperty("host", "127.0.0.1"));
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // Uses the decor view's size, which setup has already measured and laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target folder, so that folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so the recursion stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and text fields are TextViews too, so their texts are printed as well.
        if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
