package com.rallalio.englishtwo.bean;

/**
 * One line of a session: its URL-encoded title and its start time in ms.
 */
public class DataBean {
    private String title;
    private int time;
    private boolean isPlaying;

    public DataBean(String title, int time) {
        this.title = title;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public int getTime() {
        return time;
    }

    public boolean isPlaying() {
        return isPlaying;
    }
}
