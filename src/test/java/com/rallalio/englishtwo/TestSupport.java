package com.rallalio.englishtwo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rallalio.englishtwo.databinding.ActivityMainBinding;
import com.rallalio.englishtwo.login.LoginActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Runs the server stand-in once for the whole run (HttpEngine reads api.host once), starts
 * activities as the app does and destroys them after each test, so none stays on EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    static AppServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    static {
        // start.sh names its own server in api.host; the tests run theirs.
        if (System.getProperty("api.host") == null) {
            try {
                server = new AppServer(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.host", "http://127.0.0.1:" + server.getPort());
        }
    }

    <T extends Activity> T start(ActivityController<T> controller) {
        controllers.add(controller);
        return controller.setup().get();
    }

    /** The launcher activity, found in the manifest as the system finds it. */
    static ActivityController<? extends Activity> launcher() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    <T extends Activity> T start(Class<T> activityClass) {
        return start(Robolectric.buildActivity(activityClass));
    }

    /** The home screen's views, bound again from its content view. */
    static ActivityMainBinding home(MainActivity activity) {
        return ActivityMainBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static int users;

    /** Logs a new user in through the phone login screen that the login dialog opens. */
    String loginNewUser(MainActivity main) {
        String phone = "138" + (10000000 + ++users);
        waitUntil(phoneLogin(phone, "secret")::isFinishing);
        waitUntil(() -> home(main).leftMenu.tvUserName.getText().toString().equals(phone));
        return phone;
    }

    LoginActivity phoneLogin(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Idles the main looper until the condition holds, while the io thread's replies come in. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in 5 s");
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }
}
