/*
 * Launches the splash activity with a MAIN intent, follows the activity it starts, prints that
 * screen's class and visible texts, and renders its window to a 480 by 800 PNG before asserting
 * that the screen is the login screen. The waiting and the per-test server come from AppTest.
 */
package com.dorlevel.cetc_parents;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorlevel.cetc_parents.presentation.activity.LoginActivity;
import com.dorlevel.cetc_parents.presentation.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The program's start: the launcher activity runs to the first screen a user sees, which is
 * printed with its texts and drawn to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void newUserStartReachesLogin() throws Exception {
        Activity screen = next(launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)));
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        System.out.println("Texts: " + texts(root));
        // Measure, layout and draw must run in this order: layout uses the sizes measure fixes,
        // and draw paints within the bounds layout sets. The 480 x 800 specs match the bitmap, so
        // the drawing neither clips nor leaves margins.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The check comes after the picture is written, so the PNG exists to look at even when a
        // wrong screen fails the test.
        assertEquals(LoginActivity.class, screen.getClass());
    }
}
