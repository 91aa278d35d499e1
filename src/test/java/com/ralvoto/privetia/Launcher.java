/*
 * A single Robolectric test used to run the app on the JVM and look at the result. It builds the
 * splash and snapshots it, advances the main looper by the splash delay, follows the intent the
 * splash started through Host.next, and snapshots that screen. show() draws the window into a
 * bitmap, writes it as a PNG and prints the visible texts gathered by collectTexts().
 */
package com.ralvoto.privetia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvoto.privetia.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host here: Robolectric plays the device. It starts SplashScreenActivity as the
 * launcher does, lets the splash hand over to MainActivity after its 2 seconds, lets MainActivity's
 * requests to the local stand-in server complete, and writes a picture of each screen it reaches into
 * target/ with what the screen shows. Run by the README's start command (mvn test -Dtest=Launcher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        show(splash, "splash");
        // Moves the looper's clock 2 s forward so the splash's delayed handover runs and records
        // the intent that Host.next then builds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Host.next also settles, so the requests MainActivity makes have arrived before it is
        // drawn.
        show(Host.next(splash), "main");
    }

    /** Writes a PNG of the activity's window to target/ and prints the texts it shows. */
    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at a fixed 1080 by 1920 so that it matches the
        // bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and each run overwrites the file of the
        // same name.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " (target/screen-" + name + ".png):" + texts);
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE skips its whole
     * subtree, and only TextViews, including subclasses such as Button and EditText, with
     * non-empty text are listed.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
