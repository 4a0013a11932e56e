/*
 * Runs the app from Splash to the home screen against the test server and waits until each home
 * section has items and the loading text is gone. It then prints every shown, non-empty text and
 * writes a PNG screenshot. collect walks the view tree, views feeds both loaded, the waitUntil
 * condition, and the printing loop. NATIVE graphics mode makes drawing produce real pixels, and
 * the tall screen qualifier gives the layout more room.
 */
package garvidor.companyapp.training;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Activity.HomeSection;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README; not part of the normal test run): the app against the stand-in server, from Splash
 * to the home with its data; prints the home's texts and writes its screenshot to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp-xhdpi")
public class StartApp extends ServerTest {

    /**
     * Depth first, each parent before its children, so the texts print in tree order.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    /** Every section has its items and the home its payload. */
    private static boolean loaded(Act_Main home) {
        for (View view : views(home.getWindow().getDecorView())) {
            // Each HomeSection is expected to hold an rvSection whose adapter is already set. An
            // empty one means that section's data has not arrived yet.
            if (view instanceof HomeSection && ((RecyclerView) view.findViewById(R.id.rvSection)).getAdapter().getItemCount() == 0) return false;
        }
        return home.tvLoading.getVisibility() == View.GONE;
    }

    @Test
    public void start() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advances the main looper's clock by Splash.DELAY so that Splash's delayed start of the
        // next screen runs. Its intent then builds Act_Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.DELAY));
        Act_Main home = Robolectric.buildActivity(Act_Main.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitUntil(() -> loaded(home));
        // Runs main-thread work posted up to a second ahead before the texts are read and the
        // screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = home.getWindow().getDecorView();
        System.out.println("Home screen, with the stand-in server at " + server.apiUrl() + ":");
        for (View view : views(root)) {
            // isShown also leaves out views whose parents are hidden.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
        }
        // The bitmap takes the decor view's laid-out size. PNG is lossless, so the quality of 100
        // has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for FileOutputStream to open the file.
        File png = new File("target/home.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
