/*
 * Hosts the whole game as one activity whose screen is a Compose tree, and also handles window,
 * system-bar, orientation and reminder-toggle behaviour. The constructor registers an
 * activity-result launcher, which setReminderEnabled fires to request notification permission
 * after it stores the pending request in permissionCallback. onCreate sets up edge-to-edge bars,
 * keeps the screen on, seeds deepLinkState from the launch intent and attaches the Compose
 * content, and onNewIntent feeds later links into the same state. applyOrientationForUrl turns a
 * page address into a screen orientation, and it honours pendingOrientation only while the page
 * path still equals orientationPath.
 */
package tc.youda.traceworld;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ActivityLauncher;
import unnamed.ActivityResultRegistry;
import unnamed.Api29BarStrategy;
import unnamed.Api30BarStrategy;
import unnamed.Api35BarStrategy;
import unnamed.AppContent;
import unnamed.BarStrategy;
import unnamed.ChannelSink;
import unnamed.Checks;
import unnamed.CodeStep;
import unnamed.ComponentBase;
import unnamed.ComposableLambda;
import unnamed.ComposeHostView;
import unnamed.ComposeSetup;
import unnamed.CounterSeed;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeProbe;
import unnamed.GeneratedSequence;
import unnamed.HostUtils;
import unnamed.Identity;
import unnamed.InsetsControllerImpl;
import unnamed.InsetsControllerImpl35;
import unnamed.LayoutDefaults;
import unnamed.LayoutInvalidator;
import unnamed.LegacyBarStrategy;
import unnamed.Lifecycle;
import unnamed.LifecycleState;
import unnamed.Markers;
import unnamed.NotificationHelper;
import unnamed.NotificationPermissionRequest;
import unnamed.ObserverBucket;
import unnamed.PermissionCallback;
import unnamed.PlatformHelper;
import unnamed.PlatformHelper31;
import unnamed.RegistryObserver;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ScrimResolver;
import unnamed.SequenceIterable;
import unnamed.StateHolder;
import unnamed.SystemBarStyle;
import unnamed.SystemBarStyles;
import unnamed.WindowTweaks;

/// 單一 Activity，畫面由 Compose 繪製（見 AppContent）。
public final class MainActivity extends ComponentBase {
    // 網頁指定的方向；路徑與 orientationPath 相同時沿用。
    public Integer pendingOrientation;
    public volatile String pendingUrl;
    // pendingOrientation 對應的頁面路徑。
    public String orientationPath;
    /**
     * Set just before the permission request is launched, holding the requested hour, minute and
     * completion sink.
     */
    public PermissionCallback permissionCallback;
    /**
     * Holds the latest deep link taken from a launch or new intent; it starts at null and each new
     * link overwrites the last, so only the newest survives.
     */
    public final StateHolder deepLinkState = NotificationHelper.createState(null);
    /**
     * Built in the constructor because registration is rejected once the activity is STARTED.
     */
    public final ActivityLauncher launcher;

    public MainActivity() {
        ResultContract contract = new ResultContract(2);
        ResultCallback callback = new ResultCallback(this);
        ActivityResultRegistry registry = this.activityResultRegistry;
        Map codeToKey = registry.codeToKey;
        LinkedHashMap keyToCode = registry.keyToCode;
        // The key takes the next counter value, so repeated registrations get distinct keys.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        LinkedHashMap buckets = registry.lifecycleBuckets;
        Lifecycle ownerLifecycle = this.lifecycle;
        // A constructor runs before any lifecycle callback, so this check passes here; registering
        // at STARTED or later throws.
        if (ownerLifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + ownerLifecycle.state
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        // A key that is already mapped keeps its code; otherwise the chosen code goes into both
        // maps so that code-to-key and key-to-code stay in step.
        if (keyToCode.get(key) == null) {
            // 從序列中挑出第一個尚未被使用的 request code。
            CounterSeed codeSeed = new CounterSeed(0);
            GeneratedSequence codeSequence = new GeneratedSequence(codeSeed, new CodeStep(28, codeSeed));
            Iterator codeIterator = new SequenceIterable(codeSequence).iterator();
            Number next;
            do {
                if (!codeIterator.hasNext()) {
                    // Reached only if the sequence runs out before yielding a code absent from
                    // codeToKey.
                    throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                }
                next = (Number) codeIterator.next();
            } while (codeToKey.containsKey(next.intValue()));

            int nextCode = next.intValue();
            codeToKey.put(nextCode, key);
            keyToCode.put(key, nextCode);
        }

        // Reuses the bucket already stored for this key, so registrations under one key share one
        // lifecycle holder.
        ObserverBucket bucket = (ObserverBucket) buckets.get(key);
        if (bucket == null) {
            bucket = new ObserverBucket(ownerLifecycle);
        }

        // The observer ties callback and contract to the key through the owner's lifecycle, and
        // the launcher below uses the same key and contract to start the request.
        RegistryObserver wrapper = new RegistryObserver(registry, key, callback, contract);
        bucket.lifecycle.addObserver(wrapper);
        bucket.observers.add(wrapper);
        buckets.put(key, bucket);

        this.launcher = new ActivityLauncher(registry, key, contract);
    }

    /// 套用視窗設定，並依版本建立系統列控制器調整系統列。
    public final void applySystemBars() {
        WindowTweaks.configureWindow(getWindow());
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        PlatformHelper viewHelper = new PlatformHelper(decorView);
        int sdk = Build.VERSION.SDK_INT;
        NotificationHelper controller;
        // API 35+ and 30–34 both pass 1 and older releases pass 0; for example SDK 33 takes the
        // InsetsControllerImpl branch with 1.
        if (sdk >= 35) {
            controller = new InsetsControllerImpl35(window, viewHelper, 1);
        } else if (sdk >= 30) {
            controller = new InsetsControllerImpl(window, viewHelper, 1);
        } else {
            controller = new InsetsControllerImpl(window, viewHelper, 0);
        }
        // Called from onCreate and on every focus gain, so the hide and the behaviour setting are
        // reapplied each time the window regains focus.
        controller.hideSystemBars();
        controller.applyTransientBehavior();
    }

    /// 開關狀態存 SharedPreferences：關則取消鬧鐘，開則排程。
    /// 開啟時若系統通知權限未授（33+），改發權限請求。
    public final void setReminderEnabled(boolean enabled, int hour, int minute, ChannelSink onDone) {
        // The off path writes the flag as false, so a later BootReceiver or ReminderReceiver run
        // sees it off and does not re-arm the alarm.
        if (!enabled) {
            getSharedPreferences("tw_reminder", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).apply();
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(MainActivity.this, ReminderReceiver.class).setAction("tc.youda.traceworld.REMINDER_FIRE");
            // cancel only matches an alarm whose PendingIntent has the same request code 4101, the
            // same receiver and the same action, so these must stay aligned with the code that
            // scheduled it.
            PendingIntent pi = PendingIntent.getBroadcast(MainActivity.this, 4101, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pi);
            onDone.complete();
            return;
        }
        // On API 33+ without the permission, onDone goes to the request object instead of being
        // completed here, and nothing is saved yet.
        if (Build.VERSION.SDK_INT >= 33 && Identity.checkPermission(MainActivity.this) != 0) {
            permissionCallback = new NotificationPermissionRequest(MainActivity.this, hour, minute, onDone);
            launcher.launch();
            return;
        }
        // If notifications are still reported off, a toast tells the user and the time is not
        // saved, though onDone still completes.
        if (!NotificationHelper.notificationPermission(MainActivity.this).equals("granted")) {
            Toast.makeText(MainActivity.this, "通知已在系統設定中關閉，請先到設定開啟", Toast.LENGTH_LONG).show();
            onDone.complete();
            return;
        }
        NotificationHelper.saveReminderTime(MainActivity.this, hour, minute);
        onDone.complete();
    }

    /// 依該 URL 的頁面路徑設定螢幕方向；只處理遊戲站的 https 網址。
    public final void applyOrientationForUrl(String url) {
        // Null, empty or whitespace-only URLs leave the orientation unchanged.
        if (url == null || StringsKt.isBlank(url)) return;
        Uri u = Uri.parse(url);
        // Non-https addresses and pages on any other host are ignored.
        if (!Intrinsics.areEqual(u.getScheme(), "https") || !HostUtils.hostMatches(u.getHost(), "play.game-host.example")) return;
        String path = u.getPath();
        // A missing path is compared as an empty string.
        if (path == null) path = "";
        Integer requested = pendingOrientation;
        int o;
        // Example: pendingOrientation holds landscape with orientationPath "/map"; a URL with path
        // "/map" keeps landscape, while "/shop" goes to the else branch and the path rule decides.
        if (requested != null && Intrinsics.areEqual(orientationPath, path)) {
            o = requested;
        } else {
            // Clearing both fields means a page-given orientation applies to one path only and is
            // forgotten once a different path arrives.
            pendingOrientation = null;
            orientationPath = null;
            o = Markers.isLandscapePath(path)
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // Only a differing value is requested, so repeated calls for the same page don't request
        // the orientation again.
        if (getRequestedOrientation() != o) setRequestedOrientation(o);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stored in a static field, so it is shared across instances and outlives this activity.
        NotificationHelper.cacheDir = getCacheDir();
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 31 ? new PlatformHelper31(this) : new PlatformHelper(19, this)).install();
        super.onCreate(savedInstanceState);

        // Edge-to-edge：狀態列透明，導覽列用半透明遮罩。
        ScrimResolver statusResolver = new ScrimResolver(26);
        SystemBarStyle statusStyle = new SystemBarStyle(0, 0, statusResolver);
        int lightScrim = SystemBarStyles.scrimLight;
        int darkScrim = SystemBarStyles.scrimDark;
        ScrimResolver navResolver = new ScrimResolver(26);
        SystemBarStyle navStyle = new SystemBarStyle(lightScrim, darkScrim, navResolver);
        View decorView = getWindow().getDecorView();

        // The strategy is built once and kept in a static field, so later activity instances reuse
        // the same object.
        LegacyBarStrategy cached = SystemBarStyles.cachedStrategy;
        if (cached == null) {
            if (sdk >= 35) {
                cached = new Api35BarStrategy();
            } else if (sdk >= 30) {
                cached = new Api30BarStrategy();
            } else if (sdk >= 29) {
                cached = new Api29BarStrategy();
            } else {
                cached = new LegacyBarStrategy();
            }
            SystemBarStyles.cachedStrategy = cached;
        }
        BarStrategy strategy = cached;
        EdgeToEdgeController edgeToEdge = new EdgeToEdgeController(strategy, statusStyle, navStyle, this, decorView);
        ViewGroup group = (ViewGroup) decorView;
        // Scans the decor view's children for one tagged with a BarStrategy; the probe is added
        // only when none is found, so this code never adds a second probe to one decor view.
        int i = 0;
        while (true) {
            if (i >= group.getChildCount()) {
                // 尚未裝過偵測用的隱形 View，補裝一個。
                Context context = group.getContext();
                View probe = new EdgeToEdgeProbe(edgeToEdge, context);
                probe.setTag(strategy);
                probe.setVisibility(View.GONE);
                probe.setWillNotDraw(true);
                group.addView(probe);
                break;
            }
            View child = group.getChildAt(i);
            if (child == null) {
                // A null child inside the counted range is treated as an error, not skipped.
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof BarStrategy) {
                break;
            }
            i++;
        }
        // The controller runs first, then the strategy applies its settings to the window.
        edgeToEdge.run();
        strategy.apply(getWindow());

        // 保持螢幕常亮、全黑底。
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // SHORT_EDGES lets content extend into a display cutout on the short edges of the
            // screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        applySystemBars();
        // Disable WebView content debugging before any page loads.
        WebView.setWebContentsDebuggingEnabled(false);
        {
            // Seeded before the Compose content is set, so the first composition already sees the
            // launch link.
            String link = Markers.extractLink(getIntent());
            deepLinkState.setValue(link);
        }
        ComposeSetup.prepare();
        {
            AppContent appContent = new AppContent(this, 0);
            ComposableLambda content = new ComposableLambda(2129517370, true, appContent);

            // Its first child is reused if it is a ComposeHostView from an earlier setup.
            View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            ComposeHostView existingHost = existing instanceof ComposeHostView ? (ComposeHostView) existing : null;
            if (existingHost != null) {
                existingHost.setParentCompositionContext(null);
                existingHost.setContent(content);
                // The early return skips the owner tags and setContentView, since the reused host
                // is already inside the content frame.
                return;
            }

            ComposeHostView view = new ComposeHostView(this);
            view.setParentCompositionContext(null);
            view.setContent(content);

            // 讓 decor view 找得到 lifecycle / ViewModel / SavedState 的擁有者。
            View host = getWindow().getDecorView();
            // Each owner tag is set only when none is found, so an owner already provided for the
            // decor view is kept.
            if (Checks.findLifecycleOwner(host) == null) {
                host.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (LayoutInvalidator.findViewModelStoreOwner(host) == null) {
                host.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (Markers.findSavedStateOwner(host) == null) {
                host.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            setContentView(view, LayoutDefaults.contentParams);
        }
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // setIntent makes getIntent return this newer intent, and the extracted link replaces the
        // previous value in deepLinkState.
        setIntent(newIntent);
        String url = Markers.extractLink(newIntent);
        deepLinkState.setValue(url);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus changes nothing; only regaining it reapplies the bar settings.
        if (hasFocus) applySystemBars();
    }
}
