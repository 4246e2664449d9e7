package com.rallalio.englishtwo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.englishtwo.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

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
        for (int i = 0; i < 100 && binding.leftMenu.customerTv.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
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
        for (TextView view : new TextView[]{binding.leftMenu.tvUserName, binding.leftMenu.customerTv, binding.leftMenu.tvVersion}) {
            System.out.println(view.getText());
        }
        if (activity.getSupportFragmentManager().findFragmentByTag("dialog") != null) {
            System.out.println("== 首次打开：用户协议和隐私政策弹窗");
        }
    }
}
