/*
 * Read-only record of one synced learning position; every field, including the video counts, is a
 * String, so callers must parse complete_videos and videos and handle null.
 */
package com.valrira.rofclass.bean;

public class LastLearnSyncInfo {
    private String version_id;
    private String grade_id;
    private String name;
    private String complete_videos;
    private String videos;

    public String getVersion_id() {
        return version_id;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getName() {
        return name;
    }

    public String getComplete_videos() {
        return complete_videos;
    }

    public String getVideos() {
        return videos;
    }
}
