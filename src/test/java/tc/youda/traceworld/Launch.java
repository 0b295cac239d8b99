/*
 * Starts the app under Robolectric as a JUnit test and prints the view tree and window state,
 * giving a text picture of the screen without a device. The link system property picks a deep-link
 * launch, and an unset or empty value gives a launcher start.
 */
package tc.youda.traceworld;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/// The start: launches MainActivity as Android would (-Dlink=URL for a deep link) and prints the screen.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        String link = System.getProperty("link");
        Intent intent = link == null || link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the posted startup work so the printed tree shows the settled state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Shows whether FLAG_KEEP_SCREEN_ON is set, the requested orientation, and the activity's
        // lifecycle state.
        System.out.println("window: keepScreenOn=" + ((lp.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0)
                + " requestedOrientation=" + activity.getRequestedOrientation()
                + " lifecycle=" + activity.lifecycle.state);
    }

    private static void print(View view, String indent) {
        // Each level indents two more spaces. Any visibility other than VISIBLE, whether invisible
        // or gone, is marked hidden.
        String line = indent + view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
        // Buttons are TextViews too, so their labels print as well.
        if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            // The last loaded URL shows which page the screen chose, the deep link or home.
            line += " url=" + shadowOf(web).getLastLoadedUrl()
                    + " js=" + (shadowOf(web).getJavascriptInterface("TraceWorldApp") != null ? "TraceWorldApp" : "none");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
