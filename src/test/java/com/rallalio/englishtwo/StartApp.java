package com.rallalio.englishtwo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.englishtwo.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app here (start.sh): the launcher MainActivity with App under Robolectric, against the
 * server that api.host names, and prints what the home screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = (MainActivity) TestSupport.launcher().setup().get();
        ActivityMainBinding binding = TestSupport.home(activity);
        TestSupport.waitUntil(() -> binding.leftMenu.customerTv.getText().length() > 0);
        System.out.println("== 首页 (" + activity.getString(R.string.app_name) + ")");
        // A screen tall enough to lay out every tile under the banner.
        RecyclerView grid = binding.mainLayout.recycleView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        for (int i = 1; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            boolean vip = tile.findViewById(R.id.vipMark).getVisibility() == View.VISIBLE;
            System.out.printf("%-3d %s%s%n", i, ((TextView) tile.findViewById(R.id.titleName)).getText(), vip ? "  [VIP]" : "");
        }
        System.out.println("== 侧栏");
        // The closed drawer itself is hidden; print what it shows once opened.
        for (int i = 0; i < binding.leftMenu.getRoot().getChildCount(); i++) {
            printTexts(binding.leftMenu.getRoot().getChildAt(i));
        }
        if (activity.getSupportFragmentManager().findFragmentByTag("dialog") != null) {
            System.out.println("== 首次打开：用户协议和隐私政策弹窗");
        }
    }

    /** Prints each shown, non-empty text under view, top to bottom. */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
