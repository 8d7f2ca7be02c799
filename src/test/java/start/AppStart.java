/*
 * Drives the app from SplashScreenActivity through up to five activity starts under Robolectric,
 * granting each permission request it meets, then reports the screen it settles on. Each hop,
 * waitForNext either yields a queued start or nothing within ten seconds. A start with a component
 * gets a new controller, one without a component is treated as a permission prompt and resumes the
 * current controller, and nothing ends the walk. printTexts and writePicture then read the last
 * controller's decor view.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalia.rider.TravellerApplication;
import com.zalsalia.rider.splashscreen.SplashScreenActivity;

import server.TestServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): the application and its launcher activity run in Robolectric with the
 * traveler API replacement on 127.0.0.1 as traveler_host. Each screen the app opens is followed;
 * the last one's texts are printed and its picture written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The application has started with traveler_host naming its server on this machine.
        TravellerApplication app = (TravellerApplication) RuntimeEnvironment.getApplication();
        // Where the rider stands: inside the replacement server's service area.
        TestServers.standInTheServiceArea(app);
        // setup() takes the splash screen through create, start and resume, so any activity start
        // made in those steps is already queued when the loop begins.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Five hops bound a chain of screens that keep opening others; when the bound is hit, the
        // screen reached last is the one reported.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = waitForNext(app);
            if (next == null) {
                break;
            }
            if (next.getComponent() == null) {
                // The system's permission prompt: the rider allows it and the screen resumes.
                shadowOf(app).grantPermissions(next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
                controller.pause().resume();
                continue;
            }
            // The component's class must load and be an Activity; asSubclass throws
            // ClassCastException otherwise, failing the run.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Building with the intent hands the new screen its extras; the previous controller is
            // only replaced, not finished or destroyed.
            controller = Robolectric.buildActivity(type, next).setup();
        }
        Activity screen = controller.get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        writePicture(root, new File("target/start.png"));
    }

    /**
     * Each pass runs the main looper's ready tasks, then takes the next queued start, which
     * removes it so each start is seen once; yielding between passes lets other threads progress
     * until the ten-second wall-clock deadline gives null.
     */
    private static Intent waitForNext(Application app) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.yield();
        }
        return null;
    }

    /**
     * Walks depth-first in child order; a view that is not VISIBLE hides its whole subtree, and
     * empty TextViews, EditTexts among them, print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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

    private static void writePicture(View root, File file) throws Exception {
        // EXACTLY specs force the window to 1080 by 1920 whatever its own layout params, matching
        // the bitmap so the whole drawn tree fits.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target folder does not exist; PNG is lossless, so quality
        // 100 changes nothing.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getPath());
    }
}
