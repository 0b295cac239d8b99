/*
 * Carries out two bridge requests. One records an orientation lock tied to the current path. The
 * other fetches a share card image and hands it to the system share sheet. The three untyped
 * fields change meaning with kind and are cast on use.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tc.youda.traceworld.MainActivity;

/// kind 3 (bridge, orientation, url): the page's orientation request for the current path.
/// kind 1 (cardUrl, activity, caption): downloads the share card and opens the share sheet.
public final class BridgeTask implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public BridgeTask(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            MainActivity activity = ((JsBridge) a).activity;
            String url = (String) c;
            // A null url leaves path null. Uri.getPath drops the query and fragment, so a url
            // ending in /play/room?x=1 gives /play/room.
            String path = url == null ? null : Uri.parse(url).getPath();
            if ("landscape".equals(b) || "portrait".equals(b)) {
                // Only these two words lock the screen, to sensor-driven landscape or portrait.
                // Any other value, null included, clears the lock.
                activity.pendingOrientation = "landscape".equals(b)
                        ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                // With no url the stored path is empty rather than null, so orientationPath is
                // non-null whenever pendingOrientation is.
                activity.orientationPath = path == null ? "" : path;
            } else {
                activity.pendingOrientation = null;
                activity.orientationPath = null;
            }
            // Applied at once with the url just given, whether a lock was set or cleared.
            activity.applyOrientationForUrl(url);
        } else if (kind == 1) {
            MainActivity activity = (MainActivity) b;
            // Every card lands in the same cache file, so each download overwrites the one before.
            // NotificationHelper.cacheDir must already be set.
            File card = new File(NotificationHelper.cacheDir, "share-card.png");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL((String) a).openConnection();
                // Fifteen seconds each for connecting and for reading limit how long a stalled
                // host can hold this thread.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // This does blocking network I/O on the calling thread. Only the share launch
                // below is posted to the UI thread.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(card)) {
                    if (connection.getResponseCode() != 200) throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    in.transferTo(out);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // Any failure, whether a bad URL, an I/O error or a non-200 status, is logged once
                // under ShareCard, and then no share sheet opens. The tests count that one entry.
                Log.w("ShareCard", "Card download failed", e);
                return;
            }
            // The card goes out as a content URI from the file provider rather than as a file
            // path. The read-grant flag lets the chosen app open it.
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "tc.youda.traceworld.files", card))
                    .putExtra(Intent.EXTRA_TEXT, (String) c)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // startActivity is posted to the UI thread. A null chooser title leaves the title to
            // the system.
            activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(send, null)));
        }
    }
}
