package com.rallalio.englishtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.rallalio.englishtwo.dialog.NoVipTipsDialog;
import com.rallalio.mylibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VipTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Answers the "dialog" tips dialog with the button and returns its message. */
    static String answerTips(FragmentActivity activity, int button) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof NoVipTipsDialog);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        return message;
    }

    private String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent().getClassName() + ":" + intent.getStringExtra("bookName");
    }

    private long makeVip() {
        long due = System.currentTimeMillis() / 1000 + 30 * 86400;
        server.setVip(SPUtils.getUid(app), due);
        return due;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tilesPastTheFirstNeedAVip() {
        MainActivity main = start(MainActivity.class);
        StartTest.answerAgreement(main, DialogInterface.BUTTON_POSITIVE);
        RecyclerView grid = home(main).mainLayout.recycleView;
        loginNewUser(main);
        grid.getChildAt(3).performClick();
        assertEquals("开通会员才可以学习哦！！！", answerTips(main, DialogInterface.BUTTON_NEGATIVE));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        grid.getChildAt(3).performClick();
        answerTips(main, DialogInterface.BUTTON_POSITIVE);
        assertEquals(VipCenterActivity.class.getName() + ":null", started());

        makeVip();
        start(MainActivity.class);
        waitUntil(() -> SPUtils.isVip(app));
        grid.getChildAt(3).performClick();
        assertEquals(SessionDetailActivity.class.getName() + ":3", started());
    }

    private static int resId(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void vipCenterPlansPayWaysAndAlipay() {
        loginNewUser(start(MainActivity.class));
        VipCenterActivity vip = start(VipCenterActivity.class);
        View root = vip.findViewById(android.R.id.content);
        RecyclerView plans = vip.findViewById(R.id.recycleView);
        waitUntil(() -> plans.getChildCount() >= 3);
        assertEquals("年度会员", text(plans.getChildAt(2), R.id.tvVipLevel));
        assertEquals(R.drawable.bg_232df_corners, resId(plans.getChildAt(2).findViewById(R.id.itemLayout)));
        assertEquals(View.VISIBLE, plans.getChildAt(2).findViewById(R.id.imgVip).getVisibility());
        assertEquals("¥128.00", text(vip.findViewById(R.id.aliLayout), R.id.tvAliAmount));
        assertEquals("充值: 年度会员", text(root, R.id.tvRechargeLevel));
        plans.getChildAt(0).performClick();
        waitUntil(() -> resId(plans.getChildAt(2).findViewById(R.id.itemLayout)) == R.drawable.bg_f3f3f3_5corners);
        assertEquals(R.drawable.bg_232df_corners, resId(plans.getChildAt(0).findViewById(R.id.itemLayout)));
        assertEquals("¥18.00", text(vip.findViewById(R.id.aliLayout), R.id.tvAliAmount));
        assertEquals("¥18.00", text(vip.findViewById(R.id.wechatLayout), R.id.tvWechatAmount));
        assertEquals("充值: 月度会员", text(root, R.id.tvRechargeLevel));

        vip.findViewById(R.id.wechatLayout).performClick();
        assertEquals(R.mipmap.vip_selected, resId(vip.findViewById(R.id.wechatSelected)));
        assertEquals(R.mipmap.vip_unselected, resId(vip.findViewById(R.id.aliSelected)));
        vip.findViewById(R.id.aliLayout).performClick();
        assertEquals(R.mipmap.vip_selected, resId(vip.findViewById(R.id.aliSelected)));

        vip.findViewById(R.id.tvPay).performClick();
        vip.onBackPressed();
        answerTips(vip, DialogInterface.BUTTON_POSITIVE);
        assertFalse(vip.isFinishing());
        assertEquals(View.INVISIBLE, vip.findViewById(R.id.mTvExpiredTime).getVisibility());
        assertEquals("开通会员，解锁所有功能与资源，没有自动续费，请放心购买", text(root, R.id.tvVipLevel));

        long due = makeVip();
        PayTask.setResultStatus("9000");
        try {
            vip.findViewById(R.id.tvPay).performClick();
            waitUntil(() -> vip.findViewById(R.id.mTvExpiredTime).getVisibility() == View.VISIBLE);
        } finally {
            PayTask.setResultStatus("6001");
        }
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(due * 1000));
        assertEquals("到期时间:" + date, text(root, R.id.mTvExpiredTime));
        assertEquals("尊贵会员，全部课程畅学", text(root, R.id.tvVipLevel));
        vip.onBackPressed();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void backWithoutPayingAsksAndDrawerShowsExpiry() {
        MainActivity main = start(MainActivity.class);
        loginNewUser(main);
        VipCenterActivity vip = start(VipCenterActivity.class);
        vip.findViewById(R.id.imgBack).performClick();
        answerTips(vip, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(vip.isFinishing());

        long due = makeVip();
        TextView expiry = home(start(MainActivity.class)).leftMenu.tvExpiredTime;
        waitUntil(() -> expiry.getVisibility() == View.VISIBLE);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(due * 1000)) + "到期", expiry.getText().toString());
    }
}
