package com.dravivan.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a phone under Robolectric: it starts the manifest's launcher activity, then
 * starts the activities that the app starts, finishes those that the app finishes and hands their
 * results back, and lets the main looper run. Steps act on the screen by view id names.
 */
public class AppHost {

    /** An activity on the back stack, with the request it was started for (-1 for none). */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();

    /** Starts the activity that the manifest names as MAIN/LAUNCHER, as a phone's launcher does. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        if (info == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        main.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main, -1);
        settle();
        return current();
    }

    /** The activity on top of the back stack, or null when all have finished. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(new Entry(controller, requestCode));
        controller.setup();
        if (stack.size() > 1) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 2).controller;
            if (!below.get().isFinishing()) {
                below.stop();
            }
        }
    }

    /** Runs what is due on the main looper and follows the activities started and finished, until nothing changes. */
    public void settle() {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!startNext() && !finishNext()) {
                return;
            }
        }
    }

    private boolean startNext() {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return false;
        }
        int requestCode = -1;
        for (Entry entry : stack) {
            ShadowActivity shadow = shadowOf(entry.controller.get());
            ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
            if (forResult != null && forResult.intent == next) {
                shadow.getNextStartedActivityForResult();
                requestCode = forResult.requestCode;
            }
        }
        if (next.getComponent() == null) {
            next.setComponent(next.resolveActivity(app.getPackageManager()));
        }
        if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            start(next, requestCode);
        }
        return true;
    }

    private boolean finishNext() {
        for (int i = 0; i < stack.size(); i++) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            boolean top = i == stack.size() - 1;
            stack.remove(i);
            if (top) {
                entry.controller.pause();
            }
            entry.controller.stop().destroy();
            if (top && !stack.isEmpty()) {
                Entry below = stack.get(stack.size() - 1);
                if (entry.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(activity);
                    ReflectionHelpers.callInstanceMethod(Activity.class, below.controller.get(), "onActivityResult",
                            ClassParameter.from(int.class, entry.requestCode),
                            ClassParameter.from(int.class, shadow.getResultCode()),
                            ClassParameter.from(Intent.class, shadow.getResultIntent()));
                }
                below.controller.restart().resume();
            }
            return true;
        }
        return false;
    }

    /** Lets the app run for about the given time: background replies reach the main looper meanwhile. */
    public void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        settle();
    }

    /** Lets the app run until the condition holds or the time is up; tells whether it holds. */
    public boolean waitUntil(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            waitFor(50);
        }
        return true;
    }

    /** Lets the app run until the activity on top is of the given class; tells whether it is. */
    public boolean waitFor(Class<? extends Activity> screen) {
        return waitUntil(() -> screen.isInstance(current()), 10000);
    }

    /** Starts the app from its launcher until the login screen, agreeing to the privacy notice if asked. */
    public Activity openLogin() {
        launch();
        waitUntil(() -> !(current() instanceof com.dravivan.seller.view.activity.SplashActivity), 10000);
        if (dialog() != null) {
            click("btnConfirm");
        }
        return current();
    }

    /**
     * Starts the app from its launcher and logs in through the login screen as a person would,
     * agreeing to the privacy notice on a fresh install. Returns the screen reached.
     */
    public Activity loginAs(String account, String password) {
        openLogin();
        type("etPhone", account);
        type("etPwd", password);
        click("btnLogin");
        waitUntil(() -> !(current() instanceof com.dravivan.seller.view.activity.LoginActivity), 10000);
        return current();
    }

    /** The showing dialog on top of the screen, if any: a phone shows no dialog of a screen below. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || owner == current())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Lets the app run while the screen shows its loading dialog, as a person waits before acting. */
    private void whileLoading() {
        waitUntil(() -> dialog() == null || dialog().findViewById(R.id.tvLoadTip) == null, 5000);
    }

    /** The views that receive input now: the top dialog's, else the activity's. */
    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = id == 0 ? null : root().findViewById(id);
        if (view == null && dialog() != null) {
            view = current().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on screen");
        }
        return view;
    }

    public void click(String idName) {
        whileLoading();
        find(idName).performClick();
        settle();
    }

    /** Clicks the view until it opens a dialog, as a picker does once its list has come from the server; tells whether one opened. */
    public boolean openPicker(String idName) {
        return waitUntil(() -> {
            click(idName);
            return dialog() != null;
        }, 5000);
    }

    /** Clicks the text shown on screen (the top dialog's first), or the clickable view that holds it. */
    public void clickText(String text) {
        whileLoading();
        View view = findText(root(), text);
        if (view == null) {
            throw new IllegalArgumentException("no text " + text + " on screen");
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        settle();
    }

    private View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        whileLoading();
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public void back() {
        whileLoading();
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /** The texts that a person sees now: the activity's, then the top dialog's. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (current() != null) {
            collect(current().getWindow().getDecorView(), texts);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                String name = view.getId() > 0 ? idName(view.getId()) : null;
                texts.add((name != null ? "[" + name + "] " : "") + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private String idName(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws the screen, with the top dialog over it, into a PNG file. */
    public void screenshot(File file) throws IOException {
        View screen = current().getWindow().getDecorView();
        int width = Math.max(screen.getWidth(), 1);
        int height = Math.max(screen.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
