/*
 * Checks home-screen features whose content or outcome comes from the shared AppServer: the
 * customer-service number, the agreement and privacy pages reached from the drawer and the
 * first-launch dialog, the channel read from the installed package, and failed or refused requests
 * shown as toasts. Each test drives real views and lets waitUntil idle the looper until the io
 * thread's replies arrive. open and findText serve the agreement test, and apkWithChannel builds
 * the packages that the channel test installs.
 */
package com.rallalio.englishtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.rallalio.englishtwo.databinding.ActivityMainBinding;
import com.rallalio.mylibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import appserver.AppServer;

public class ServerJobsTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void customerServiceShowsAndCopiesTheNumber() {
        ActivityMainBinding binding = home(start(MainActivity.class));
        // Clicks only after the server's number is shown; the clipboard must then hold just the
        // digits, without the "QQ:" prefix shown on screen.
        waitUntil(() -> binding.leftMenu.customerTv.getText().toString().equals("QQ:800012345"));
        binding.leftMenu.customerLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps until the page URL has come from the server, then checks the H5 screen it opens. */
    private void open(Runnable tap, String title) throws Exception {
        // A one-element array lets the polling lambda pass the started intent back out.
        Intent[] started = new Intent[1];
        // Each round taps again and takes the next started activity, so the loop ends only on an
        // intent that carries a "url" extra.
        waitUntil(() -> {
            tap.run();
            started[0] = shadowOf(app).getNextStartedActivity();
            return started[0].getStringExtra("url") != null;
        });
        H5Activity h5 = start(Robolectric.buildActivity(H5Activity.class, started[0]));
        assertEquals(title, ((TextView) h5.findViewById(R.id.tv_title)).getText().toString());
        WebView page = (WebView) ((ViewGroup) h5.findViewById(R.id.app_h5_fl_root)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(started[0].getStringExtra("url"), url);
        // Fetches the loaded URL from the server itself and checks that the page body contains the
        // same title.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
    }

    @Test
    public void agreementPagesOpenFromDrawerAndDialog() throws Exception {
        MainActivity activity = start(MainActivity.class);
        ActivityMainBinding binding = home(activity);
        open(binding.leftMenu.agreementLayout::performClick, "用户协议");
        open(binding.leftMenu.privacyLayout::performClick, "隐私协议");
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        TextView text = findText(dialog.getDialog().getWindow().getDecorView());
        // Links come in text order: the first must open the user agreement and the second the
        // privacy page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        open(() -> links[0].onClick(text), "用户协议");
        open(() -> links[1].onClick(text), "隐私协议");

        // With no active network, these taps must start no screen and only show the network toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        binding.leftMenu.agreementLayout.performClick();
        links[1].onClick(text);
        assertEquals("请确认网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Depth-first search for the first TextView with Spanned text, the kind that can hold
     * ClickableSpans; returns null when none is found.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An APK-like zip whose signing block names the channel, as packaging writes it. */
    private static byte[] apkWithChannel(String channel) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(1);
        }
        byte[] bytes = zip.toByteArray();
        if (channel == null) {
            return bytes;
        }
        byte[] value = ("{\"channel\":\"" + channel + "\"}").getBytes(StandardCharsets.UTF_8);
        // Block length counted after its leading size field: 8-byte pair length, 4-byte ID, the
        // value, 8-byte trailing size and 16-byte magic. For "vivo" the value is 18 bytes, so size
        // is 54 and the whole block 62.
        int size = 8 + 4 + value.length + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate(8 + size).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The last 22 bytes are the end-of-central-directory record because the zip has no
        // comment; offset 16 in it holds the central directory's start, read by absolute index
        // into bytes.
        ByteBuffer eocd = ByteBuffer.wrap(bytes, bytes.length - 22, 22).order(ByteOrder.LITTLE_ENDIAN);
        int centralDir = eocd.getInt(bytes.length - 22 + 16);
        // Writing the shifted offset into bytes before the copies below means the copied tail
        // already points past the inserted block.
        eocd.putInt(bytes.length - 22 + 16, centralDir + block.capacity());
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        apk.write(bytes, 0, centralDir);
        apk.write(block.array());
        apk.write(bytes, centralDir, bytes.length - centralDir);
        return apk.toByteArray();
    }

    @Test
    public void channelDecidesNotificationRowAndHeader() throws Exception {
        // Each case is {channel in the package, channel expected in the request header,
        // notification-row visibility}; "0" and "8" are View.VISIBLE and View.GONE, and a package
        // with no channel falls back to "vivo".
        String[][] cases = {{"vivo", "vivo", "0"}, {"huawei", "huawei", "8"}, {null, "vivo", "8"}};
        for (String[] c : cases) {
            File apk = File.createTempFile("base", ".apk");
            Files.write(apk.toPath(), apkWithChannel(c[0]));
            app.getApplicationInfo().sourceDir = apk.getPath();
            ActivityMainBinding binding = home(start(MainActivity.class));
            assertEquals(Integer.parseInt(c[2]), binding.leftMenu.notiRemoveLayout.getVisibility());
            // Each case's header channel differs from the one before, so a late request of the
            // previous screen cannot pass for this one.
            waitUntil(() -> c[1].equals(server.getLastChannel()));
        }
    }

    @Test
    public void failuresReachOnFailAndAreToasted() throws Exception {
        int port = server.getPort();
        server.stop();
        try {
            start(MainActivity.class);
            // String.valueOf turns a missing toast into "null", so the check keeps polling instead
            // of throwing.
            waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
        } finally {
            // The same port, since api.host already names it; later tests need the server running
            // again.
            server = new AppServer(port);
        }
        SPUtils.setHasLogin(app, true);
        SPUtils.setUid(app, 12345);
        // A login state with a token the server never issued, so the VIP screen's request is
        // refused.
        SPUtils.setAccessToken(app, "forged");
        start(VipCenterActivity.class);
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
