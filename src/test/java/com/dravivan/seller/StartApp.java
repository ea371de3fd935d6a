package com.dravivan.seller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The start command (see README): starts the app from its launcher under Robolectric, then takes
 * the steps given in the system property "steps", separated by ";":
 * type:ID=TEXT, click:ID, tap:TEXT (the text shown on screen), back, wait:MILLIS. After the start
 * and after each step it prints the resumed activity, the texts on screen and a new toast, and
 * saves target/screens/step-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        report(host, 0, "start");
        int n = 0;
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("type:")) {
                String[] target = step.substring(5).split("=", 2);
                host.type(target[0], target.length > 1 ? target[1] : "");
            } else if (step.startsWith("click:")) {
                host.click(step.substring(6));
            } else if (step.startsWith("tap:")) {
                host.clickText(step.substring(4));
            } else if (step.equals("back")) {
                host.back();
            } else if (step.startsWith("wait:")) {
                host.waitFor(Long.parseLong(step.substring(5)));
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            report(host, ++n, step);
        }
    }

    private int toasts;

    private void report(AppHost host, int n, String step) throws Exception {
        System.out.println("== " + n + ": " + step);
        System.out.println("activity: " + (host.current() == null ? "(none)" : host.current().getClass().getName()));
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (host.current() != null) {
            File shot = new File("target/screens/step-" + n + ".png");
            host.screenshot(shot);
            System.out.println("screenshot: " + shot.getPath());
        }
    }
}
