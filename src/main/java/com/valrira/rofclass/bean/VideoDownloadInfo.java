/*
 * Mutable download record: every field has a setter and none is set by construction, so a new
 * instance has null strings and zero numbers.
 */
package com.valrira.rofclass.bean;

/** A video download; flag 0 = downloading, 2 = done (also the section headers of the download list). */
public class VideoDownloadInfo {
    private String vid;
    private String title;
    private int bitrate;
    /**
     * A fresh object already has flag 0 without any setFlag call; finished entries need flag set
     * explicitly.
     */
    private int flag;
    /**
     * percent and total are longs with no range check or link between them here.
     */
    private long percent;
    private long total;
    /**
     * null until setFilePath; nothing checks that it points at an existing file.
     */
    private String filePath;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
