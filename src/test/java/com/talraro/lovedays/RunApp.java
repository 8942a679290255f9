/*
 * Launches the app as a device would, from the package's launch intent, then opens the screen that
 * the launcher activity starts. It prints the visible text of that screen's view tree and saves a
 * PNG of it under target. NATIVE graphics mode makes drawing onto the Canvas produce real pixels.
 */
package com.talraro.lovedays;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/* The app's start under Robolectric: mvn -q test -Dtest=RunApp */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = open(launch);
        // The launcher must start another activity, or getNextStartedActivity returns null and
        // open fails. Idling the main looper then runs whatever that screen posted.
        Activity main = open(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + main.getLocalClassName());
        View root = main.getWindow().getDecorView();
        print(root);
        // createBitmap rejects a zero width or height, so this relies on setup() and visible()
        // having laid out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Builds whichever class the intent names and takes it through setup() and visible(); a
        // component that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static void print(View view) {
        // Depth first: a TextView prints only while shown, which also depends on its ancestors'
        // visibility, and a group recurses into each child in order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
