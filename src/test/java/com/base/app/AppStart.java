package com.base.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.base.app.baseActivity.DefatultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host (see README): the launcher, then each screen the app
 * starts, to the main screen that the manifest's navigation_mode picks. Prints each screen and
 * saves target/main-screen.png. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(DefatultActivity.class).setup().get();
        print(screen);
        screen = Screens.next(screen); // WelcomeActivity
        print(screen);
        screen = Screens.next(screen); // LoginActivity
        print(screen);
        screen.findViewById(R.id.btn_start).performClick();
        screen = Screens.next(screen); // the main screen
        print(screen);

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/main-screen.png");
    }

    private static void print(Activity screen) {
        System.out.println(screen.getClass().getName() + ": " + Screens.texts(screen.getWindow().getDecorView()));
    }
}
