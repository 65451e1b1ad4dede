package com.pririlix.sheshidu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the app in its host, Robolectric. It starts the backend stand-in, launches
 * LauncherActivity as the device would, then starts in turn each screen that the app asks for, printing each screen
 * reached (class and visible texts, and a dialog on top of it) and saving a PNG of it under target/screens/.
 * A person's taps can be given as -Dlaunch.tap="text1,text2" (the visible text of a view to tap, in order), and a
 * device where someone already agreed and logged in as -Dlaunch.user=PHONE (registered on the backend stand-in and
 * stored as the app's login stores it).
 * Kept out of the plain test run by the pom; run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    private static final String LAUNCHER = "com.pririlix.sheshidu.activity.LauncherActivity";
    private static final int MAX_SCREENS = 20;

    private AppHost host;

    @Before
    public void startBackend() throws Exception {
        host = AppHost.start();
    }

    @After
    public void stopBackend() {
        host.stop();
    }

    @Test
    public void launch() throws Exception {
        List<String> taps = new ArrayList<>();
        for (String t : System.getProperty("launch.tap", "").split(",")) {
            if (!t.trim().isEmpty()) taps.add(t.trim());
        }
        String user = System.getProperty("launch.user", "");
        if (!user.isEmpty()) {
            // an earlier start on this device: the person agreed to the privacy dialog, then logged in
            AppHost.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), LAUNCHER));
            ShadowDialog.getLatestDialog().findViewById(R.id.privacy_agree).performClick();
            host.settle();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            host.signIn(user, "用户" + user.substring(user.length() - 4));
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        Activity activity = AppHost.open(intent);
        for (int n = 1; n <= MAX_SCREENS && activity != null; n++) {
            host.settle();
            show(String.format("%02d", n), activity);
            for (char view = 'b'; !taps.isEmpty() && tap(activity, taps.get(0)); view++) {
                System.out.println("   tapped \"" + taps.remove(0) + "\"");
                host.settle();
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) break;
                show(String.format("%02d", n) + view, activity);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                System.out.println("== no further screen was asked for");
                break;
            }
            activity = AppHost.open(next);
        }
    }

    private static void show(String n, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen " + n + ": " + activity.getClass().getName());
        System.out.println("   texts: " + texts(decor));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog " + dialog.getClass().getName() + ": " + texts(dialog.getWindow().getDecorView()));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
        save(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : decor, decor, png);
        System.out.println("   saved " + png.getPath());
    }

    private static void save(View top, View decor, File png) throws Exception {
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (top != decor) {
            canvas.save();
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the view showing this text, in the dialog on top if there is one, else on the screen. */
    private static boolean tap(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        View view = find(root, text);
        if (view == null) return false;
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view != null && view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Set<String> texts(View view) {
        Set<String> out = new LinkedHashSet<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, Set<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
            CharSequence hint = ((TextView) view).getHint();
            if ((t == null || t.length() == 0) && hint != null && hint.length() > 0) out.add("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
