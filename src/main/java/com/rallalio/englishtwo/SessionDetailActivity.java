/*
 * Plays one lesson's audio and keeps a list of its timed lines in step with playback. initData
 * reads the book name and title from the launching intent, loads that book's lines from the local
 * database into the adapter, wires the controls and starts the matching raw audio resource. A
 * Timer ticks every 500 ms and posts to a main-thread Handler, which moves the seek bar, the time
 * label and the highlighted row to the player's position. Pausing, dragging the seek bar and
 * stopping the activity each cancel the timer; resuming, releasing the bar and restarting start a
 * fresh one.
 */
package com.rallalio.englishtwo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallalio.englishtwo.adapter.SessionDetailAdapter;
import com.rallalio.englishtwo.bean.DataBean;
import com.rallalio.englishtwo.databinding.ActivityCourseDetailBinding;
import com.rallalio.englishtwo.util.AppUtil;
import com.rallalio.englishtwo.util.AudioPlayer;
import com.rallalio.englishtwo.util.TimeUtil;
import com.rallalio.englishtwo.util.URLEncodeing;
import com.rallalio.mylibrary.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SessionDetailActivity extends BaseActivity<ActivityCourseDetailBinding> {
    private String bookName;
    private String title;
    /**
     * Set while the seek bar is being dragged and while the activity is stopped; the tick handler
     * skips every view update while it is true.
     */
    private boolean isUserTouch=false;
    private SessionDetailAdapter sessionDetailAdapter;
    /**
     * Starts true because initData begins playback straight away; the play button reads it to
     * choose between pause and resume.
     */
    private boolean isPlaying=true;
    private AudioPlayer audioPlayer;
    private Timer timer;

    /**
     * Builds the intent with the "bookName" and "title" extras that initData reads back.
     */
    public static void goToSessionDetailActivity(Context context,String bookName,String title){
        Intent intent=new Intent(context,SessionDetailActivity.class);
        intent.putExtra("bookName",bookName);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        bookName=getIntent().getStringExtra("bookName");
        title=getIntent().getStringExtra("title");
        binding.title.setText(title);
        audioPlayer=AudioPlayer.getPlayer();
        initRecycleView();
        getSessionData();
        initListener();
        // playEnglish runs last so the adapter already holds the rows the first tick scrolls
        // through.
        playEnglish();
    }

    private void initRecycleView() {
        sessionDetailAdapter=new SessionDetailAdapter();
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(sessionDetailAdapter);
    }

    private void getSessionData() {
        // The book name is the single bind argument for the query's type filter.
        List<DataBean> lists = queryData(new String[]{bookName});
        sessionDetailAdapter.setList(lists);
    }



    //根据播放时间获取当前播放第几条数据
    public int getTimePosition(int curTime,List<DataBean> lists){
        // Each row covers the span from its own time up to the next row's time. With times 0, 5000
        // and 12000 and curTime 7000, the loop returns 1; curTime 15000 gets past the loop and
        // matches the last-row check, giving 2; an empty list, or a curTime before the first time,
        // falls through to 0.
        for (int i = 0; i < lists.size()-1; i++) {
            if ((curTime>=lists.get(i).getTime())&&curTime<lists.get(i+1).getTime()){
                return i;
            }
        }
        if (!lists.isEmpty()&&curTime>=lists.get(lists.size()-1).getTime()){
            return lists.size()-1;
        }
        return 0;
    }

    public List<DataBean> queryData(String[] bookName) {
        // Opens the data.db file that App copies from assets into the database directory at
        // startup.
        File pathFile = getDatabasePath("data.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathFile, null);
        List<DataBean> lists = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select title,time from yingyu where type=?", bookName);
            while (cursor.moveToNext()) {
                String title = cursor.getString(0);
                String time = cursor.getString(1);
                // The stored time text is decoded and then converted into the value that
                // getTimePosition compares and seekTo receives.
                DataBean dataBean = new DataBean(title, AppUtil.getTimeByStr(URLEncodeing.timeToURLDecoder(time)));
                lists.add(dataBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return lists;
    }

    private void playEnglish() {
        // Looks up the raw resource named "audio_" plus the book name; getIdentifier returns 0
        // when no such resource exists.
        int resourceId = getApplicationContext().getResources().getIdentifier("audio_"+ bookName,
                "raw", getApplicationContext().getPackageName());
        audioPlayer.play(resourceId);
        getProgress();
        audioPlayer.setAudioCallback(new AudioPlayer.AudioCallback() {
                @Override
                public void playTrial() {

                }

                @Override
                public void playError(String msg) {

                }

                @Override
                public void playComplete() {

                }

                @Override
                public void playDuration(int duration) {
                    // The seek bar's range is the duration the player reports, so its progress,
                    // seekTo positions and getCurrentPosition all share one unit.
                    binding.musicSeekBar.setMax(duration);
                }

                @Override
                public void playProgress(int progress,int duration) {

                }
            });
    }

    private void musicResume(){
        binding.imgPlay.setImageResource(R.mipmap.story_pause_main);
        audioPlayer.resume();
        isPlaying=true;
        getProgress();
    }
    private void musicPause(){
        binding.imgPlay.setImageResource(R.mipmap.story_play_main);
        isPlaying=false;
        audioPlayer.pause();
        stopTimer();
    }


    private void initListener() {
        binding.imgBack.setOnClickListener(v -> finish());
        sessionDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                moveToPosition(position);
                // Jumps the audio to the tapped row's start time and then resumes, which also
                // restarts the ticks.
                audioPlayer.seekTo(sessionDetailAdapter.getData().get(position).getTime());
                musicResume();
            }
        });

        binding.imgPlay.setOnClickListener(v -> {
            if (isPlaying)
                musicPause();
            else
                musicResume();
        });

        binding.musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isUserTouch=true;
                // Stopping the ticks while dragging keeps them from moving the thumb back under
                // the user's finger.
                stopTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isUserTouch = false;
                // 用户停止拖动 SeekBar 后，音频播放器继续播放音频，并跳转到指定位置播放
                audioPlayer.seekTo(seekBar.getProgress());
                binding.tvCurrentTime.setText(TimeUtil.getTime(seekBar.getProgress()));
                getProgress();
            }
        });
    }

    public void moveToPosition(int position) {
        //平滑滚动到指定条目，并使其对齐到顶部
        LinearSmoothScroller scroller = new LinearSmoothScroller(this) {

            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        // The selected index is stored and the whole list redrawn so the highlight moves;
        // SNAP_TO_START then brings that row to the top.
        sessionDetailAdapter.setSelection(position);
        sessionDetailAdapter.notifyDataSetChanged();
        binding.recycleView.getLayoutManager().startSmoothScroll(scroller);
    }

    public void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot take new tasks, which is why getProgress builds a new one
            // each time.
            timer.cancel();
        }
    }

    /**
     * Created on the main thread, this Handler runs its messages there, so the TimerTask, which
     * runs on the timer's own thread, reaches the views only through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isUserTouch) {
                binding.musicSeekBar.setProgress(audioPlayer.getCurrentPosition());
                binding.tvCurrentTime.setText(TimeUtil.getTime(audioPlayer.getCurrentPosition()));
                // 滚动到当前播放的条目
                moveToPosition(getTimePosition(audioPlayer.getCurrentPosition(), sessionDetailAdapter.getData()));
            }
        }
    };


    private void getProgress() {
        stopTimer();
        // 创建一个 Timer 对象，用于定时更新进度
        timer=new Timer();
        // 定时更新进度的任务
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                handler.sendMessage(msg);
            }
        };
        // The first tick comes at once, then one every 500 ms.
        timer.schedule(task, 0, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With this set, any tick still queued does not update the views after the activity stops.
        // onRestart clears it and starts the ticks again.
        isUserTouch=true;
        stopTimer();
        timer=null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isUserTouch=false;
        // Ticks come back only if audio was playing; a paused session stays still until the play
        // button is pressed.
        if (isPlaying) {
            getProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioPlayer.release();
    }
}
