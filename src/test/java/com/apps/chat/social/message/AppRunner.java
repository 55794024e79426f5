package com.apps.chat.social.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.apps.chat.social.message.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part, as the launcher would, and no more. Robolectric has already
 * created MiniApplication from the manifest; this launches SplashActivity, lets the splash's three
 * seconds pass on the main looper, follows the activity that the splash starts, and writes a
 * screenshot of each screen to target/screens. Run with mvn test -Dstart (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void start() throws Exception {
        // Starts the splash as the launcher would, with the main action and the launcher category.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        while (screen != null) {
            // Runs pending main-looper work first, so the screen is drawn as it settles.
            ShadowLooper.idleMainLooper();
            screenshot(screen);
            // Three seconds of looper time let the splash delay pass; a screen that starts nothing
            // ends the loop.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Builds the next activity from the class named in the started intent, passing that
            // intent so its extras arrive.
            screen = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void screenshot(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must be laid out with a nonzero size by now, since createBitmap throws on
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // One file per activity class name, so a later run overwrites the earlier screenshot.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + file.getAbsolutePath());
    }
}
