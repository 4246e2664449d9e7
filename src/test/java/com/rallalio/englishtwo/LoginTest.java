/*
 * Robolectric tests of login, logout and account cancellation on MainActivity, driven through the
 * left drawer, the bottom login sheet, the phone form and the loginOut confirmation, and checked
 * by toasts, SPUtils and drawer views. They lean on TestSupport helpers and its server, whose VIP
 * state a test can set; Tencent.signInForTest decides whether the QQ SDK signs in.
 */
package com.rallalio.englishtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.liys.dialoglib.LDialog;
import com.rallalio.englishtwo.databinding.LayoutLeftMenuBinding;
import com.rallalio.englishtwo.login.LoginActivity;
import com.rallalio.mylibrary.util.SPUtils;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the view and then the given button of the login dialog that it opens. */
    static void loginDialog(View tap, int button) {
        tap.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sheet must be an LDialog shown at the bottom of the window.
        assertTrue(dialog instanceof LDialog && dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        dialog.findViewById(button).performClick();
        // Whichever button was tapped, the sheet must have closed.
        assertFalse(dialog.isShowing());
    }

    /**
     * Waits for MainActivity's loginOut confirmation fragment, checks its message, taps the given
     * button, then waits for the fragment to go so the caller sees the result.
     */
    static void answer(MainActivity main, String question, int button) {
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("loginOut") != null);
        // The fragment's dialog is a plain AlertDialog, so android.R.id.message and getButton
        // reach its text and buttons.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("loginOut")).getDialog();
        assertEquals(question, ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("loginOut") == null);
    }

    @Test
    public void loginDialogButtons() {
        LayoutLeftMenuBinding menu = home(start(MainActivity.class)).leftMenu;
        loginDialog(menu.loginLayout, R.id.wxLogin);
        loginDialog(menu.vipLayout, R.id.qqLogin);
        assertEquals("QQ登录已取消", ShadowToast.getTextOfLatestToast());
        loginDialog(home(start(MainActivity.class)).mainLayout.recycleView.getChildAt(2), R.id.phoneLogin);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneLoginStoresUserAndUpdatesDrawer() {
        MainActivity main = start(MainActivity.class);
        LoginActivity empty = phoneLogin("13900000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        // The phone used becomes the stored user name, as checked below.
        String phone = loginNewUser(main);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.isLogin(app));
        assertEquals(phone, SPUtils.getUserName(app));
        assertTrue(SPUtils.getUid(app) > 0 && !SPUtils.getAccessToken(app).isEmpty());
        LayoutLeftMenuBinding menu = home(main).leftMenu;
        assertEquals(View.VISIBLE, menu.loginOutLayout.getVisibility());
        assertEquals("QQ:800012345", menu.customerTv.getText().toString());

        LoginActivity wrong = phoneLogin(phone, "wrong");
        // This toast follows a server reply, so it is waited for rather than read at once.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
    }

    @Test
    public void qqLoginCancelledOrSignedIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        LayoutLeftMenuBinding menu = home(main).leftMenu;
        loginDialog(menu.loginLayout, R.id.qqLogin);
        assertEquals("QQ登录已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.isLogin(app));
        Tencent.signInForTest("openid-42", "qq-token");
        try {
            loginDialog(menu.loginLayout, R.id.qqLogin);
            waitUntil(() -> menu.tvUserName.getText().toString().equals("QQ用户"));
        } finally {
            // Cleared in finally so a failed wait cannot leave the sign-in set for other tests.
            Tencent.signInForTest(null, null);
        }
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.isLogin(app));
        assertEquals(View.VISIBLE, menu.loginOutLayout.getVisibility());
    }

    @Test
    public void logoutAndCancellationAskFirst() {
        MainActivity main = start(MainActivity.class);
        LayoutLeftMenuBinding menu = home(main).leftMenu;
        loginNewUser(main);
        menu.loginOutLayout.performClick();
        answer(main, "确认退出登陆?", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(SPUtils.isLogin(app));
        menu.loginOutLayout.performClick();
        answer(main, "确认退出登陆?", DialogInterface.BUTTON_POSITIVE);
        assertFalse(SPUtils.isLogin(app));
        assertEquals("未登录", menu.tvUserName.getText().toString());
        assertEquals(View.INVISIBLE, menu.loginOutLayout.getVisibility());

        loginNewUser(main);
        menu.zhuxiaozhanghao.performClick();
        answer(main, "确认注销账号?", DialogInterface.BUTTON_POSITIVE);
        assertFalse(SPUtils.isLogin(app));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchesFlipTheirOwnStoredValue() {
        // The controller is kept so this same activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = start(controller);
        LayoutLeftMenuBinding menu = home(main).leftMenu;
        loginDialog(menu.imgSlide, R.id.wxLogin);
        loginDialog(menu.imgSlide1, R.id.wxLogin);

        loginNewUser(main);
        menu.imgSlide.performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        menu.imgSlide1.performClick();
        assertFalse(SPUtils.isNoShow(app));
        assertTrue(SPUtils.isAdShow(app));
        assertEquals(R.mipmap.slide_open, shadowOf(menu.imgSlide1.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.slide_close, shadowOf(menu.imgSlide.getDrawable()).getCreatedFromResId());

        // Grants VIP until one day from now: 86400 seconds past the current second.
        server.setVip(SPUtils.getUid(app), System.currentTimeMillis() / 1000 + 86400);
        // The test relies on this pause and resume to refresh the stored VIP state, which it then
        // waits for.
        controller.pause().resume();
        waitUntil(() -> SPUtils.isVip(app));
        menu.imgSlide.performClick();
        assertFalse(SPUtils.isAdShow(app));
        assertFalse(SPUtils.isNoShow(app));
        menu.imgSlide.performClick();
        assertTrue(SPUtils.isAdShow(app));
        assertEquals(R.mipmap.slide_close, shadowOf(menu.imgSlide.getDrawable()).getCreatedFromResId());

        LayoutLeftMenuBinding again = home(start(MainActivity.class)).leftMenu;
        assertEquals(R.mipmap.slide_close, shadowOf(again.imgSlide.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.slide_open, shadowOf(again.imgSlide1.getDrawable()).getCreatedFromResId());
    }
}
