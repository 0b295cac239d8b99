package tc.youda.traceworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.LinkRouter;

public class LinkRoutingTest extends AppTestBase {
    private boolean open(String url, boolean mainFrame) {
        return client().shouldOverrideUrlLoading(webView, request(url, mainFrame));
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gameLinksStayOthersOpenOutside() {
        launch(null);
        assertFalse(open("https://play.game-host.example/play/2", true));
        assertTrue(LinkRouter.initialized.get());
        assertFalse(open("blob:https://play.game-host.example/1", true));
        assertFalse(open("javascript:void(0)", true));
        assertFalse(open("https://news.example/a", false));
        assertNull(started());

        assertTrue(open("https://news.example/a", true));
        Intent outside = started();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://news.example/a", outside.getDataString());
        assertTrue(open("mailto:a@b.example", true));
        assertEquals("mailto:a@b.example", started().getDataString());

        assertTrue(open("solana-wallet:connect", true));
        assertEquals("solana-wallet:connect", started().getDataString());
        assertEquals("window.dispatchEvent(new Event('blur'))", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void intentUrlsFallBackToHttpOnly() {
        launch(null);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        Uri fallback = Uri.parse("https://shop.example/item");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, fallback), browser);

        assertTrue(open("intent://item#Intent;scheme=shop;S.browser_fallback_url=https%3A%2F%2Fshop.example%2Fitem;end", true));
        assertEquals(fallback, started().getData());
        assertTrue(open("intent://item#Intent;scheme=shop;S.browser_fallback_url=file%3A%2F%2F%2Fsdcard%2Fx;end", true));
        assertTrue(open("solana-wallet:connect", true));
        assertNull(started());
        assertNotEquals("window.dispatchEvent(new Event('blur'))", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void signInPagesAreOfferedToAnAppFirst() {
        launch(null);
        assertTrue(open("https://accounts.google.com/o/oauth2/v2/auth?client_id=1", true));
        Intent app = started();
        assertTrue((app.getFlags() & Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER) != 0);
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE));

        assertTrue(open("https://accounts.google.com/maps", true));
        assertEquals(0, started().getFlags() & Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
    }
}
