/*
 * Launches the login screen against a freshly started test server and renders its decor view into
 * a bitmap at the configured 360x640dp xhdpi size with native graphics. The bitmap is written out
 * as start.png. The @After settle waits for the requests and image loads the screen started before
 * the next test begins.
 */
package com.briretia.cleaning;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.briretia.cleaning.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the server stand-in up, the manifest's launcher shown, a screenshot saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @After
    public void tearDown() throws Exception {
        TestServer.settle();
    }

    @Test
    public void start() throws Exception {
        TestServer.start();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The decor view's size is read after the main looper has idled, so layout has already run
        // and both sides are non-zero, which createBitmap needs.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screenshot.dir system property chooses the folder, with target relative to the
        // working directory as the default. The test passes only if the PNG file written is not
        // empty.
        File out = new File(System.getProperty("screenshot.dir", "target"), "start.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        assertTrue(out.length() > 0);
    }
}
