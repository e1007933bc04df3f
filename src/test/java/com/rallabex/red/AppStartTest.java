/*
 * Starts the app's launcher activity under Robolectric, checks that it shows the login, register
 * and try-out texts, and saves a screenshot. The manifest is queried for activities answering
 * MAIN/LAUNCHER in the app's package. Exactly one must match, and it must be
 * SelectOpenWayActivity. That activity is then built with the same intent, its visible texts are
 * printed and checked, and the decor view is drawn into a bitmap and written as PNG.
 */
package com.rallabex.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rallabex.red.ui.SelectOpenWayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1, and the README's start command: opens the manifest's launcher activity, writes
 * target/start.png and prints the texts it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTestCase {

    @Test
    public void launcherShowsLoginRegisterAndTryOut() throws Exception {
        // Restricting the intent to the app's package keeps launchers of other installed packages
        // out of the query.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher entry is required; a second one in the manifest fails here.
        assertEquals(1, launchers.size());
        String name = launchers.get(0).activityInfo.name;
        assertEquals(SelectOpenWayActivity.class.getName(), name);

        // setup() runs create, start, resume and visible, so the layout is measured before its
        // texts are read.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                main.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        View screen = activity.getWindow().getDecorView();
        // texts walks the view tree and keeps only visible, non-empty TextViews.
        List<String> shown = texts(screen);
        System.out.println("Shown: " + shown);
        // The failure message is the whole list of texts, so a missing label shows what was
        // displayed instead.
        assertTrue(shown.toString(), shown.contains("登录") && shown.contains("注册") && shown.contains("先试用一下"));

        // With the configured qualifiers the screen is 720×1280 px (360×640 dp at xhdpi's factor
        // of 2). The bitmap takes the decor view's measured size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must exist or
        // the stream throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
