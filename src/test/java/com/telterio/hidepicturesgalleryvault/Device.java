package com.telterio.hidepicturesgalleryvault;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;

import org.apache.commons.io.FileUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The host's part of a phone under Robolectric: a home-screen app, an SD card with its media store,
 * the activities, services and package broadcasts the system brings up as Android does, a person's
 * taps and typing on the views of the screen, and the permission screen's answer.
 */
public class Device {
    /** One SD card for the whole run, as on a phone: the app keeps its paths from the first start. */
    private static File card;

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Intent> leftApp = new ArrayList<>();
    private final Set<Activity> stopped = new HashSet<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<Intent, Object[]> forResult = new IdentityHashMap<>();

    public Device() {
        try {
            if (card == null) {
                card = Files.createTempDirectory("sdcard").toFile();
            }
            FileUtils.cleanDirectory(card);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(card.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreProvider.reset();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // frames come one per vsync, so an endless animation doesn't hold the main thread
        ShadowChoreographer.setPaused(true);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.home";
        launcher.activityInfo.name = "com.example.home.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(home, launcher);
    }

    /** Taps the launcher icon: starts the manifest's MAIN/LAUNCHER activity. */
    public Activity launch() {
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(main);
    }

    public Activity start(Intent intent) {
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return top();
    }

    /** Lets time pass on the main thread and on the app's timers, starting what the app starts. */
    public void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            bringUpStarted();
        }
    }

    /** Settles until the screen shows this text, for at most a few seconds of the app's timers. */
    public void waitFor(String text) {
        for (int i = 0; i < 30 && !texts().contains(text); i++) {
            settle();
        }
    }

    private void bringUpStarted() {
        for (ActivityController<? extends Activity> c : stack) {
            ShadowActivity.IntentForResult r;
            while ((r = shadowOf(c.get()).getNextStartedActivityForResult()) != null) {
                forResult.put(r.intent, new Object[] {c.get()});
            }
        }
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        Collections.reverse(started); // Robolectric hands them newest first
        for (Intent next : started) {
            if (next.getComponent() == null) {
                ResolveInfo own = app.getPackageManager().resolveActivity(next, 0);
                if (own != null && app.getPackageName().equals(own.activityInfo.packageName)) {
                    next.setClassName(app, own.activityInfo.name);
                }
            }
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                leftApp.add(next);
                continue;
            }
            Activity below = top();
            if (below != null && !stopped.contains(below)) {
                controller(below).pause().stop();
                stopped.add(below);
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(next), next);
            stack.add(c);
            if (forResult.containsKey(next)) {
                forResult.put(next, new Object[] {forResult.get(next)[0], c.get()});
            }
            c.setup();
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(serviceClass(name), service).create());
            }
            services.get(name).withIntent(service).startCommand(0, 1);
        }
        boolean finished = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                if (!stopped.contains(c.get())) {
                    c.pause().stop();
                }
                deliverResult(c.get());
                c.destroy();
                removeWindowsOf(c.get());
                stack.remove(c);
                stopped.remove(c.get());
                finished = true;
            }
        }
        Activity front = top();
        if (finished && front != null && stopped.remove(front)) {
            controller(front).restart().start().resume();
        }
    }

    /** Android removes the windows (dialogs, pop-ups) an activity leaves open when it is destroyed. */
    private void removeWindowsOf(Activity activity) {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View v : new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews())) {
            Context context = v.getContext();
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && v != activity.getWindow().getDecorView()) {
                wm.removeViewImmediate(v);
            }
        }
    }

    /** The screen that asked for a result (startActivityForResult) gets it when the other finishes. */
    private void deliverResult(Activity finishing) {
        for (Object[] r : forResult.values()) {
            if (r.length == 2 && r[1] == finishing && !((Activity) r[0]).isFinishing()) {
                ShadowActivity s = shadowOf(finishing);
                shadowOf((Activity) r[0]).receiveResult(finishing.getIntent(), s.getResultCode(), s.getResultIntent());
            }
        }
    }

    private ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalStateException(activity + " is not on the stack");
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static Class<? extends Service> serviceClass(String name) {
        try {
            return Class.forName(name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The activity in front: the last started one that has not finished. */
    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        return null;
    }

    /**
     * The screen's windows, front first: what was added over the top activity (dialogs, pop-ups,
     * overlays), the dialogs it opened while it was being made, then the activity itself.
     */
    public List<View> windows() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews());
        View decor = top() == null ? null : top().getWindow().getDecorView();
        Set<View> decors = new HashSet<>();
        for (ActivityController<? extends Activity> c : stack) {
            decors.add(c.get().getWindow().getDecorView());
        }
        List<View> front = new ArrayList<>();
        int at = views.indexOf(decor);
        for (int i = views.size() - 1; i > at; i--) {
            if (views.get(i).isShown()) {
                front.add(views.get(i));
            }
        }
        for (int i = at - 1; i >= 0; i--) {
            if (views.get(i).isShown() && !decors.contains(views.get(i))) {
                front.add(views.get(i));
            }
        }
        if (decor != null && decor.isShown()) {
            front.add(decor);
        }
        return front;
    }

    /** The shown view with this id; with several ids, each found inside the one before. */
    public View find(String... idNames) {
        for (View window : windows()) {
            View v = window;
            for (String idName : idNames) {
                v = v == null ? null : v.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
            }
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view " + String.join("/", idNames) + " on the screen: " + texts());
    }

    /** A person's tap; a ripple layout passes the tap to the view it wraps. */
    public void tap(String... idNames) {
        tap(find(idNames));
    }

    public void tap(View v) {
        if (v instanceof MaterialRippleLayout) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        v.performClick();
        settle();
    }

    /** Taps what shows this text: the text, or the nearest view around it that takes taps. */
    public void tapText(String text) {
        for (View window : windows()) {
            View v = withText(window, text);
            if (v != null) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                tap(v);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on the screen: " + texts());
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /** Back: a dialog in front takes it first, else the activity. */
    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow().getDecorView().isShown()) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** The permission screen over the top activity, answered for what it asked last. */
    public void answerPermissions(boolean allow) {
        Activity activity = top();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        controller(activity).pause();
        int[] results = new int[asked.requestedPermissions.length];
        if (allow) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        controller(activity).resume();
        settle();
    }

    public void allowPermissions() {
        answerPermissions(true);
    }

    /**
     * The system hands a package broadcast (package:&lt;pkg&gt; data) to the manifest's receivers.
     * Robolectric registers them without their data scheme (its issue 4001), so it is handed here.
     */
    public void packageBroadcast(String action, String pkg) {
        Intent intent = new Intent(action, Uri.parse("package:" + pkg));
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(action)) {
                w.getBroadcastReceiver().onReceive(w.getContext(), intent);
            }
        }
        settle();
    }

    /** A file on the SD card that the media scanner has seen (pictures, videos, audio). */
    public File media(String path, byte[] bytes) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        try {
            FileUtils.writeByteArrayToFile(file, bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        MediaStoreProvider.scan(file);
        return file;
    }

    /** Every text shown, front window first, then the last toast. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View window : windows()) {
            collect(window, out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
                t = "[" + ((EditText) v).getHint() + "]";
            }
            if (t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
