/*
 * Runs the launcher activity from a plain main method. JUnitCore runs the nested Launcher under
 * RobolectricTestRunner, which resolves the MAIN/LAUNCHER intent to a class, builds and starts
 * that class, runs pending main-looper work and prints the newest dialog. Failure traces go to
 * stdout and set exit status 1.
 */
package app;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the manifest's MAIN/LAUNCHER activity under Robolectric, as Android would, and prints the app's log.
 * Run it with the README's start command; it is no test.
 */
public class AppStarter {
    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner build the Android environment that a
        // bare main method doesn't have.
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void start() throws Exception {
            ShadowLog.stream = System.out;
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0);
            Class<?> activity = Class.forName(launcher.activityInfo.name);
            System.out.println("Starting " + activity.getName());
            Robolectric.buildActivity(activity.asSubclass(android.app.Activity.class), main).setup();
            ShadowLooper.idleMainLooper();
            // Assumes the launcher shows an AlertDialog whose custom view is a TextView, the way
            // MoeNativeActivity builds it. If no dialog was shown, this line throws.
            AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
            System.out.println("Shown: " + shadowOf(shown).getTitle() + " | " + ((TextView) shadowOf(shown).getView()).getText()
                    + " [" + shown.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                    + shown.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
    }
}
