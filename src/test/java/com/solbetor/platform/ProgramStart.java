package com.solbetor.platform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the stand-in server, then ServePlatformApplication and MainActivity under
 * Robolectric. Each screen the app settles on is written to target/screens/NN-Screen.png and .txt (visible texts).
 * -Dstart.tap=id1,id2 taps those views (resource names) one after another, writing the screen after each.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ProgramStart extends AppTestBase {
    private int shot;

    @Test
    public void start() throws Exception {
        launch();
        settle();
        write();
        for (String name : System.getProperty("start.tap", "").split(",")) {
            if (name.isEmpty()) continue;
            View root = controller.get().getWindow().getDecorView();
            int id = controller.get().getResources().getIdentifier(name, "id", controller.get().getPackageName());
            View target = root.findViewById(id);
            if (target == null) throw new AssertionError("no view " + name + " on " + screenName());
            tap(target);
            settle();
            write();
        }
    }

    /** Lets background calls finish and the screen stop changing. */
    private void settle() {
        Fragment[] last = {null};
        long[] since = {System.currentTimeMillis()};
        waitUntil("a settled screen", () -> {
            Fragment now = currentFragment();
            if (now != last[0]) { last[0] = now; since[0] = System.currentTimeMillis(); }
            return System.currentTimeMillis() - since[0] > 1500;
        });
    }

    private String screenName() {
        Fragment f = currentFragment();
        return f == null ? "none" : f.getClass().getSimpleName();
    }

    private void write() throws Exception {
        View root = controller.get().getWindow().getDecorView();
        String base = String.format("target/screens/%02d-%s", ++shot, screenName());
        new File(base).getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream os = new FileOutputStream(base + ".png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        String texts = String.join("\n", visibleTexts(root));
        Files.write(new File(base + ".txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        System.out.println("screen " + base + ".png\n" + texts);
    }
}
