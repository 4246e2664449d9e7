/*
 * Drives a scene's detail screen under shadow media players, checking that the lines, highlighted
 * row, seek bar and time label follow the audio through playback, pause, seeking, backgrounding
 * and leaving. open registers the topic's audio duration before the screen starts and waits until
 * the seek bar takes it; text and highlighted read laid-out rows. Other tests cover a topic
 * without lines, the collected-lines adapter on its own, and the AppUtil helpers that parse line
 * times and split a line into its Chinese and English parts.
 */
package com.rallalio.englishtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.englishtwo.adapter.CollectAdapter;
import com.rallalio.englishtwo.bean.DataBean;
import com.rallalio.englishtwo.databinding.ActivityCourseDetailBinding;
import com.rallalio.englishtwo.util.AppUtil;
import com.rallalio.englishtwo.util.AudioPlayer;
import com.rallalio.englishtwo.util.TimeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Collections;

public class SessionTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The host's media player needs each audio's duration registered: 18 s each. */
    private ActivityCourseDetailBinding open(ActivityController<SessionDetailActivity> controller, String topic) {
        // Topic "1" resolves raw audio_1; the registered info applies only to the exact URI the
        // player opens.
        int audio = app.getResources().getIdentifier("audio_" + topic, "raw", app.getPackageName());
        String uri = "android.resource://" + app.getPackageName() + "/" + audio;
        // 18000 ms duration and zero preparation delay, so preparing completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(18000, 0));
        SessionDetailActivity session = start(controller);
        ActivityCourseDetailBinding binding = ActivityCourseDetailBinding.bind(((ViewGroup) session.findViewById(android.R.id.content)).getChildAt(0));
        // A max of 18000 shows the screen has taken the registered duration.
        waitUntil(() -> binding.musicSeekBar.getMax() == 18000);
        return binding;
    }

    private static String text(RecyclerView rows, int row, int id) {
        // Only attached rows have holders, so the row must already be laid out.
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static boolean highlighted(RecyclerView rows, int row) {
        return ((ColorDrawable) rows.findViewHolderForAdapterPosition(row).itemView.getBackground()).getColor() == Color.RED;
    }

    @Test
    public void firstTileOpensAPlayingSessionThatFollowsTheAudio() {
        // Child 0 is the banner header, so child 1 is the first topic tile.
        home(start(MainActivity.class)).mainLayout.recycleView.getChildAt(1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<SessionDetailActivity> controller = Robolectric.buildActivity(SessionDetailActivity.class, intent);
        ActivityCourseDetailBinding b = open(controller, "1");
        RecyclerView rows = b.recycleView;
        assertEquals("在家中", b.title.getText().toString());
        assertEquals("1", text(rows, 0, R.id.numberTv));
        // Row 0 is the scene title: Chinese field only, line break kept, English field hidden.
        assertEquals("场景：在家中\r\n", text(rows, 0, R.id.chineseName));
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.englishName).getVisibility());
        assertEquals("2", text(rows, 1, R.id.numberTv));
        assertEquals("我回来了。", text(rows, 1, R.id.chineseName));
        assertEquals("I'm home.", text(rows, 1, R.id.englishName));

        // Eight seconds of looper time, plus the wait's real time, puts playback past 8 s; the
        // highlighted row is 2 before 10.5 s and 3 after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        waitUntil(() -> b.musicSeekBar.getProgress() >= 8000 && highlighted(rows, b.musicSeekBar.getProgress() < 10500 ? 2 : 3));
        assertEquals(TimeUtil.getTime(b.musicSeekBar.getProgress()), b.tvCurrentTime.getText().toString());

        // Tapping a line seeks to it: row 4 becomes highlighted and progress reaches 14 s.
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitUntil(() -> highlighted(rows, 4) && b.musicSeekBar.getProgress() >= 14000);

        // The first tap pauses: play icon, position unchanged over two seconds; the second tap
        // resumes with the pause icon and a moving position.
        b.imgPlay.performClick();
        assertEquals(R.mipmap.story_play_main, shadowOf(b.imgPlay.getDrawable()).getCreatedFromResId());
        int paused = AudioPlayer.getPlayer().getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(paused, AudioPlayer.getPlayer().getCurrentPosition());
        b.imgPlay.performClick();
        assertEquals(R.mipmap.story_pause_main, shadowOf(b.imgPlay.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AudioPlayer.getPlayer().getCurrentPosition() > paused);

        // Drives the screen's own listener as a touch drag would; the label updates at once and
        // the player lands between 5 s and 6 s once the looper runs.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(b.musicSeekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(b.musicSeekBar);
        b.musicSeekBar.setProgress(5000);
        drag.onStopTrackingTouch(b.musicSeekBar);
        assertEquals("00:00:05", b.tvCurrentTime.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        int position = AudioPlayer.getPlayer().getCurrentPosition();
        assertTrue(position >= 5000 && position < 6000);

        // Leaving the app and coming back while the audio plays on: the screen follows it again.
        controller.pause().stop();
        // Three seconds in the background from about 5 s carry the audio past 8 s, into row 2's
        // line, which the restarted screen must show again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.restart().start().resume();
        waitUntil(() -> b.musicSeekBar.getProgress() >= 8000 && highlighted(rows, 2));

        // Row 1 copies its Chinese and English parts joined by a newline.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.copyImg).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我回来了。\nI'm home.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Leaving resets the shared player to 0; the same intent with bookName "5" then opens
        // topic 5 with its own audio.
        assertEquals(0, AudioPlayer.getPlayer().getCurrentPosition());
        intent.putExtra("bookName", "5");
        open(Robolectric.buildActivity(SessionDetailActivity.class, intent), "5");
    }

    @Test
    public void topicWithoutLinesPlaysWithAnEmptyList() {
        Intent intent = new Intent(app, SessionDetailActivity.class).putExtra("bookName", "32");
        // Topic 32 has audio but no lines, so playback runs over an empty list.
        ActivityCourseDetailBinding b = open(Robolectric.buildActivity(SessionDetailActivity.class, intent), "32");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> b.musicSeekBar.getProgress() >= 2000);
        assertEquals(0, b.recycleView.getAdapter().getItemCount());
    }

    @Test
    public void collectedRowShowsItsLineAndCopiesIt() throws Exception {
        CollectAdapter adapter = new CollectAdapter();
        RecyclerView rows = new RecyclerView(app);
        rows.setLayoutManager(new LinearLayoutManager(app));
        rows.setAdapter(adapter);
        // The bean holds the line URL-encoded; the row must show and copy it decoded.
        adapter.setList(Collections.singletonList(new DataBean(URLEncoder.encode("我回来了。", "UTF-8"), 0)));
        BaseViewHolder row = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("我回来了。", ((TextView) row.getView(R.id.chineseName)).getText().toString());
        row.getView(R.id.copyImg).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我回来了。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void lineTimesParseToMilliseconds() {
        // Format [hh:]mm:ss.f with the fraction as decimals of a second: "01:02.05" is 60000 +
        // 2000 + 50 = 62050, and "01:02:03.4" is 3600000 + 120000 + 3000 + 400 = 3723400.
        assertEquals(0, AppUtil.getTimeByStr("00:00.00"));
        assertEquals(3500, AppUtil.getTimeByStr("00:03.50"));
        assertEquals(62050, AppUtil.getTimeByStr("01:02.05"));
        assertEquals(3723400, AppUtil.getTimeByStr("01:02:03.4"));
    }

    @Test
    public void titleSplitsAfterTheLastChineseCharacter() {
        // The result is the index just past the Chinese part: "我回来了。" is five characters, so 5.
        assertEquals(5, AppUtil.findStringLocation("我回来了。 I'm home.\r\n"));
        // A Latin letter inside the Chinese part does not start the English part.
        assertEquals(7, AppUtil.findStringLocation("我要买T恤衫。 I want a T-shirt.\r\n"));
        // 0 means no split: all Chinese, all Latin, or Chinese with only space after it.
        assertEquals(0, AppUtil.findStringLocation("场景：在家中\r\n"));
        assertEquals(0, AppUtil.findStringLocation("Hello.\r\n"));
        assertEquals(0, AppUtil.findStringLocation("你好。 \r\n"));
    }
}
