/*
 * Runs the app from its launcher entry through the first-launch agreement dialog to the home grid,
 * the drawer and the back-button exit. answerAgreement waits for the tagged dialog, presses one of
 * its buttons and idles once so the click's effects run; it is package-visible for use by other
 * tests. The database check runs first, then a declined launch, an accepted one, and a further
 * launch that must skip the dialog.
 */
package com.rallalio.englishtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.englishtwo.adapter.MainAdapter;
import com.rallalio.englishtwo.databinding.ActivityMainBinding;
import com.rallalio.englishtwo.dialog.UserAgreementDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class StartTest extends TestSupport {

    static void answerAgreement(MainActivity activity, int button) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog instanceof UserAgreementDialog);
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        // An always-true condition idles the main looper one 20 ms step, letting the click's work
        // run before the caller checks.
        waitUntil(() -> true);
    }

    @Test
    public void startShowsHomeAgreementDrawerAndExit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The database exists before the test touches it; replacing it with one byte and running
        // onCreate again shows that an existing database is kept, not copied over.
        File db = app.getDatabasePath("data.db");
        assertTrue(db.length() > 0);
        Files.write(db.toPath(), new byte[]{1});
        app.onCreate();
        assertEquals(1, db.length());

        MainActivity declined = (MainActivity) start(launcher());
        answerAgreement(declined, DialogInterface.BUTTON_NEGATIVE);
        // Declining the agreement closes the app.
        assertTrue(declined.isFinishing());

        MainActivity activity = (MainActivity) start(launcher());
        answerAgreement(activity, DialogInterface.BUTTON_POSITIVE);
        // After accepting, a further launch shows no dialog, so the choice is remembered across
        // launches.
        assertNull(((MainActivity) start(launcher())).getSupportFragmentManager().findFragmentByTag("dialog"));

        ActivityMainBinding binding = home(activity);
        RecyclerView grid = binding.mainLayout.recycleView;
        MainAdapter adapter = (MainAdapter) grid.getAdapter();
        // Three columns, 31 topics and one banner header; the first topic tile is free and the
        // second is marked VIP.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(31, adapter.getData().size());
        assertEquals(1, adapter.getHeaderLayoutCount());
        assertEquals("在家中", adapter.getData().get(0).getName());
        assertEquals("购物", adapter.getData().get(30).getName());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.vipMark).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.vipMark).getVisibility());
        assertEquals("V24.06.18", binding.leftMenu.tvVersion.getText().toString());

        binding.mainLayout.menuImg.performClick();
        // The host draws no frames, so the drawer's slide is stepped here as drawing would.
        waitUntil(() -> {
            // computeScroll advances the drawer's slide one step each round until it is fully
            // open.
            binding.getRoot().computeScroll();
            return binding.getRoot().isDrawerOpen(Gravity.START);
        });
        // Back first closes the open drawer rather than leaving the app.
        activity.onBackPressed();
        waitUntil(() -> {
            binding.getRoot().computeScroll();
            return !binding.getRoot().isDrawerVisible(Gravity.START);
        });
        assertFalse(activity.isFinishing());
        // The host's clock starts near 0, where a device's is far past the 2 s window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first back shows the exit hint; a second one within the window finishes.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
