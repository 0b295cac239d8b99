/*
 * Holds the link-routing tables, which init fills once, and launches a link in an app that is not
 * a browser. The two tables live in Ref holders that stay empty until init runs. initialized turns
 * true only after both tables are filled.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Ref;

/// Hands links to installed apps rather than browsers.
public final class LinkRouter {
    public static final AtomicBoolean initialized = new AtomicBoolean();
    // Sign-in hosts offered to an app first.
    public static final Ref.ObjectRef signInHosts = new Ref.ObjectRef();
    // App-host paths handed to the app.
    public static final Ref.ObjectRef appLinkPaths = new Ref.ObjectRef();

    public static void init() {
        // Accepts either word, optionally followed by a slash and more. Taken as a whole match,
        // /invite and /share/abc fit and /invites does not.
        appLinkPaths.element = Pattern.compile("/(invite|share)(/.*)?");
        signInHosts.element = new HashSet(Arrays.asList("access.line.me", "auth.app-host.example", "accounts.google.com"));
        initialized.set(true);
    }

    /// Opens the link in an installed app that is not a browser; true if one started.
    public static boolean openInApp(Context context, Uri url) {
        // FLAG_ACTIVITY_REQUIRE_NON_BROWSER exists only from API 30, so older devices always get
        // false.
        if (Build.VERSION.SDK_INT < 30) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, url).addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
