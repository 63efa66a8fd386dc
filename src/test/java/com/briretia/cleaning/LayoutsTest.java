/*
 * Inflates every layout file in the app's main resources under AppTheme. Each failure is collected
 * as its name plus the exception, and the assertion compares the list with an empty one, so one
 * run reports all broken layouts together.
 */
package com.briretia.cleaning;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // the app's own layouts (the libraries' come with their own tests)
        for (String file : new File("src/main/res/layout").list()) {
            // Strips the .xml suffix and looks up the generated R.layout field of that name by
            // reflection, for example main.xml to R.layout.main. A FrameLayout parent with
            // attachToRoot false supplies root layout params without adding the view.
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
