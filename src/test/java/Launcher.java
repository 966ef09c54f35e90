/*
 * Prints plain lines: a header with the activity's class name, then its texts in depth-first view
 * order, then a dialog header and the dialog's texts if one is showing.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Host;

import com.squareup.picasso.PicassoProvider;

import met.videostatus.zalia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would (README: mvn -q test -Dtest=Launcher): Robolectric creates the
 * manifest's application, this starts the backend stand-in, sets up Picasso's provider, starts the
 * launcher activity and each activity it starts, runs the main looper, and prints what MainTab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Host.backend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The launcher activity is expected to start another activity, which is taken from the
        // queue and built next.
        Host.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        screen = start(shadowOf(app).getNextStartedActivity());
        View loader = screen.findViewById(R.id.spin_kit);
        Host.runUntil(() -> loader.getVisibility() == View.GONE);
        // A condition that already holds runs just one 20 ms looper step, which lets work posted
        // after the spinner hid settle before printing.
        Host.runUntil(() -> true);
        System.out.println("== " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // A view that is not shown, or has no area visible on screen, is skipped together with all
        // its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped, so the output has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
