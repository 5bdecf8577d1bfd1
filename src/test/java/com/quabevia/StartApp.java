/*
 * Runs the app end to end under Robolectric with native graphics, so the decor view really draws
 * into the bitmap. start() keeps a backend running around the whole run and stops it in a finally
 * block. It replays the splash screen's next-activity intent into a BaseActivity, then uses that
 * activity's decor view both for the depth-first text dump done by printTexts and for the PNG.
 */
package com.quabevia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start command (README): starts the backend stand-in, launches the app from its launcher
 * activity, follows it to the main screen, prints the screen's visible texts and writes a PNG of
 * the window to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any activity and outside the try, so a failure here leaves nothing to
        // stop; once inside the try, the finally stops it even when launching or drawing throws.
        Backend backend = AppRunner.startBackend();
        System.out.println("Backend stand-in: " + backend.baseUrl());
        try {
            SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
            Intent next = AppRunner.awaitNextActivity(splash, 10_000);
            // A null intent means the splash started no activity within the wait, which ends the
            // run with an AssertionError.
            if (next == null) {
                throw new AssertionError("the launcher opened no screen");
            }
            // The intent is launched as BaseActivity without checking its target class; StartTest
            // asserts that it names BaseActivity.
            BaseActivity main = AppRunner.launch(BaseActivity.class, next);
            View root = main.getWindow().getDecorView();
            System.out.println("Screen: " + main.getClass().getSimpleName());
            printTexts(root);
            // Sized from the decor view's laid-out size; a width or height of zero makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Relative to the working directory; if the target folder does not exist,
            // FileOutputStream throws FileNotFoundException.
            File png = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window drawn to " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields extend TextView, so they are printed too; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
