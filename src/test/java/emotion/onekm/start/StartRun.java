package emotion.onekm.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import emotion.onekm.R;
import onekm.standin.StandInServer;

/**
 * Starts the app the way a user does, under Robolectric: starts the stand-in server, points the
 * app at it with the developer server setting, launches the launcher activity of the manifest and
 * lets the app's own intents run until it waits for the user. Each screen reached is drawn to a
 * PNG and its visible texts are printed. On a first start the splash asks to confirm the
 * permissions; the run answers as a user does (grants them and taps the button) and goes on.
 */
public final class StartRun {

    /** One screen reached: its activity (or dialog), the PNG and the texts it shows. */
    public static final class Screen {
        public final String name;
        public final File png;
        public final List<String> texts;

        Screen(String name, File png, List<String> texts) {
            this.name = name;
            this.png = png;
            this.texts = texts;
        }
    }

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** Real time with no new request and no new screen after which the app waits for the user. */
    private static final long QUIET_MILLIS = 3000;
    private static final long LIMIT_MILLIS = 60000;

    public final List<Screen> screens = new ArrayList<>();
    public final List<String> requests = new ArrayList<>();
    /** Every activity launched, in order, for tests that go on from the screen reached. */
    public final List<Activity> activities = new ArrayList<>();

    private final File outDir;
    private final PrintStream out;
    private Dialog lastDialog;

    public StartRun(File outDir, PrintStream out) {
        this.outDir = outDir;
        this.out = out;
    }

    public void run() throws Exception {
        outDir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = serve(app);
        out.println("Stand-in server at " + server.baseUrl());
        try {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<? extends Activity> current = launch(intent);
            boolean confirmed = false;
            long end = System.currentTimeMillis() + LIMIT_MILLIS;
            while (System.currentTimeMillis() < end) {
                Intent next = settle(app, server, end);
                record(current.get());
                if (next == null) {
                    View button = current.get().findViewById(R.id.button_ok);
                    if (!confirmed && button != null && button.isShown()) {
                        out.println("-- the splash asks to confirm the permissions: tapping its button");
                        button.performClick();
                        confirmed = true;
                        continue;
                    }
                    out.println("-- waits for the user");
                    break;
                }
                ActivityController<? extends Activity> previous = current;
                current = launch(next);
                previous.pause().stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
        } finally {
            requests.addAll(server.requests);
            server.stop();
        }
        out.println("Requests served: " + requests);
    }

    /** Starts the stand-in server and points app at it with the developer server setting. */
    public static StandInServer serve(Application app) throws IOException {
        // Earlier tests' screens, which a real run has closed, would still take the app's broadcasts.
        com.quavotor.utility.MessageHandlerManager.mHandlerList.clear();
        StandInServer server = new StandInServer(Integer.getInteger("onekm.server.port", 0)).start();
        app.getSharedPreferences("OtherData", Context.MODE_PRIVATE).edit()
                .putString("developer", "true")
                .putString("base_api_url", server.baseUrl())
                .putString("base_chat_url", server.baseUrl())
                .commit();
        shadowOf(app).grantPermissions(PERMISSIONS);
        return server;
    }

    private ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        out.println("-> " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller.get());
        return controller;
    }

    /**
     * Runs the main looper, with the clock moving on, until the app starts another activity
     * (returned), or nothing new happens for a while, or the run's time is up (null).
     */
    private Intent settle(Application app, StandInServer server, long end) throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        int served = server.requests.size();
        while (System.currentTimeMillis() - quietSince < QUIET_MILLIS && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            if (server.requests.size() != served) {
                served = server.requests.size();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        return null;
    }

    private void record(Activity activity) throws Exception {
        String name = activity.getClass().getName();
        save(name, activity.getWindow().getDecorView(), activity.getResources().getDisplayMetrics());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            save(name + " (dialog)", dialog.getWindow().getDecorView(), activity.getResources().getDisplayMetrics());
        }
    }

    private void save(String name, View view, DisplayMetrics metrics) throws Exception {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            width = metrics.widthPixels;
            height = metrics.heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, width, view.getMeasuredHeight());
            height = Math.max(1, view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String simple = name.substring(name.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]+", "-").replaceAll("-$", "");
        File png = new File(outDir, String.format("%02d-%s.png", screens.size() + 1, simple));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        screens.add(new Screen(name, png, texts));
        out.println("== Screen " + screens.size() + ": " + name + "  ->  " + png.getPath());
        for (String text : texts) {
            out.println("   | " + text);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
