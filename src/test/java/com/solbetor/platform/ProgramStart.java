package com.solbetor.platform;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start (README): the stand-in server, then ServePlatformApplication and MainActivity under
 * Robolectric. Each screen the app settles on is written to target/screens/NN-Screen.png and .txt (visible texts).
 * -Dstart.tap=id1,id2=text taps id1 and types text into id2 (resource names), one after another, writing the
 * screen after each. Only a view a user could tap (shown and enabled) is tapped.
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
        for (String entry : System.getProperty("start.tap", "").split(",")) {
            if (entry.isEmpty()) continue;
            String name = entry.split("=", 2)[0];
            int id = controller.get().getResources().getIdentifier(name, "id", controller.get().getPackageName());
            View target = root().findViewById(id);
            if (target == null) throw new AssertionError("no view " + name + " on " + screenName());
            if (entry.contains("=")) {
                // A ServeEditText takes what is typed into its input field.
                View field = target.findViewById(R.id.text_input_edit_text);
                ((TextView) (field != null ? field : target)).setText(entry.substring(name.length() + 1));
            } else {
                tap(target);
            }
            settle();
            write();
        }
    }

    /** The dialog that shows over the screen, if any, else the screen. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : controller.get().getWindow().getDecorView();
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
        View root = root();
        String base = String.format("target/screens/%02d-%s%s", ++shot, screenName(), root == controller.get().getWindow().getDecorView() ? "" : "-Dialog");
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
