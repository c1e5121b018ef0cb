/*
 * Drives the app end to end inside one Robolectric test method. start() resolves the launch intent
 * through the package manager and builds that activity through setup(). It then drains the queue
 * of services the app asked to start, creating each one and delivering a single start command.
 * After real and looper time pass, printTexts walks the decor view tree depth first, and the same
 * tree is drawn into a bitmap written as PNG. The order matters: services and timed updates must
 * run before the tree is read and drawn.
 */
package zenmezo.allifirouter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here; not part of the test suite (the README's
 * start command runs it). Launches the launcher activity that the manifest names, starts the
 * services the app asked to start, prints the texts the screen shows and saves the screen as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Asserts nothing, so it fails only when a step throws, for example when the manifest names no
     * launcher activity.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity exists, and
        // launch.getComponent() then throws a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so the window and its decor
        // view exist before they are read below.
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        // getNextStartedService removes each intent as it returns it, so the loop ends once the
        // recorded queue is empty.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            // startCommand(0, 0) delivers no flags and start id 0.
            Robolectric.buildService((Class<? extends Service>) Class.forName(service.getComponent().getClassName()), service)
                    .create().startCommand(0, 0);
        }
        // Let the screen's once-a-second updates run.
        Thread.sleep(1500);
        // Thread.sleep lets wall-clock time pass, while idleFor advances the paused main looper's
        // clock by two seconds and runs the tasks posted within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view has a laid-out size because setup() made the activity visible; a width or
        // height of zero would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so target/ must already exist
        // or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    /**
     * A depth-first walk that prints texts in child order. A TextView that is not shown (it or an
     * ancestor is not VISIBLE) is skipped. Subclasses such as Button and EditText are TextViews,
     * so they print too.
     */
    public static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
