package com.daldevan.recruiter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would (the manifest's launcher activity) against the backend stand-in,
 * follows the activities it starts, prints each screen and writes target/launch.png. Not matched by
 * surefire's default includes, so it runs only when asked:
 *   mvn -q test -Dtest=Launch [-Dtype=et_username=81234567,et_password=123456] [-Dclick=tv_skip,tv_login]
 * -Dtype entries (id=text, comma separated) are typed into the first shown screen that has the field,
 * before that screen's clicks; the stand-in holds the account 81234567 / 123456.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = settle(start(intent), "launched");

        List<String> typing = new ArrayList<>(Arrays.asList(System.getProperty("type", "").split(",")));
        typing.remove("");
        for (String id : System.getProperty("click", "").split(",")) {
            if (id.isEmpty()) continue;
            typeInto(activity, typing);
            find(activity, id).performClick();
            activity = settle(activity, "after click on #" + id);
        }
        typeInto(activity, typing);
        Screens.screenshot(activity, new File("target/launch.png"));
        System.out.println("screenshot: target/launch.png");
    }

    /** Types each pending id=text entry whose field is on the shown screen. */
    private static void typeInto(Activity activity, List<String> typing) {
        Application app = RuntimeEnvironment.getApplication();
        for (Iterator<String> it = typing.iterator(); it.hasNext(); ) {
            String[] kv = it.next().split("=", 2);
            View v = activity.findViewById(app.getResources().getIdentifier(kv[0], "id", app.getPackageName()));
            if (v == null) continue;
            ((TextView) v).setText(kv[1]);
            System.out.println("typed \"" + kv[1] + "\" into #" + kv[0]);
            it.remove();
        }
    }

    private static View find(Activity a, String id) {
        Application app = RuntimeEnvironment.getApplication();
        View v = a.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
        if (v == null) throw new IllegalArgumentException("no view with id " + id + " on " + a.getClass().getSimpleName());
        return v;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Lets requests finish and timers run (about six seconds of app time), following each activity
     * the shown one starts, then prints the screen.
     */
    private static Activity settle(Activity activity, String what) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = start(next);
                System.out.println("--> " + next.getComponent().getShortClassName());
            }
        }
        System.out.println("=== " + what + " (" + activity.getClass().getName() + ")");
        Screens.dump(activity.getWindow().getDecorView(), "", System.out);
        return activity;
    }
}
