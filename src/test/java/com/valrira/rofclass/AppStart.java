/*
 * Drives one activity the way a user would and records what it shows. System properties choose the
 * screen, its string extras and a sequence of clicks. TestSupport.settle runs queued work after
 * the start and after each click. The final decor view is dumped as text and also drawn into a
 * PNG.
 */
package com.valrira.rofclass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.BackendServer;

/**
 * The start command (README): starts the backend stand-in, launches an activity (MainActivity unless
 * -Dlaunch.activity names another, with -Dlaunch.extras=key=value,...), clicks the view ids of
 * -Dlaunch.clicks in turn, prints the visible screen and writes target/screen.png.
 * Not a test: surefire's default includes skip it; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("launch.activity", "MainActivity");
        // A bare name gets the app's activity package, e.g. "SettingActivity" becomes
        // com.valrira.rofclass.activity.SettingActivity; a name containing a dot is used as given.
        Class<?> type = Class.forName(name.contains(".") ? name : "com.valrira.rofclass.activity." + name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Splits at the first '=' only, so "a=b=c" gives key "a" and value "b=c". Pairs without
        // '=' are skipped, and every value is a String.
        for (String pair : System.getProperty("launch.extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        @SuppressWarnings("unchecked")
        ActivityController<Activity> controller =
                Robolectric.buildActivity((Class<Activity>) type, intent).setup();
        Activity activity = controller.get();
        TestSupport.settle();
        for (String id : System.getProperty("launch.clicks", "").split(",")) {
            // Splitting an empty property gives one empty string, which this check skips.
            if (!id.isEmpty()) {
                // Ids are looked up by resource name at run time. An unknown name gives 0, so no
                // view is found and the click throws a NullPointerException.
                View target = activity.findViewById(activity.getResources()
                        .getIdentifier(id, "id", activity.getPackageName()));
                System.out.println("click #" + id);
                target.performClick();
                TestSupport.settle();
            }
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.print(TestSupport.dump(decor));
        // The qualifiers fix a 360x640 dp screen at xhdpi (2x), so the bitmap is about 720x1280
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw produce real pixels instead of an empty image.
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
