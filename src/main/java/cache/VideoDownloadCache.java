/*
 * Keeps the download records for videos and exercise PDFs as two JSON arrays in one private
 * SharedPreferences store, and deletes the downloaded files along with their records. Every read
 * parses the whole array again with Gson, and every write serialises the whole list back and
 * applies it. No list is held between calls, so a returned list can be changed without touching
 * the store until it is written back. Video records are keyed on vid and PDF records on path, so
 * adding replaces any record with the same key instead of adding a second one.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrira.rofclass.bean.ExercisePDFInfo;
import com.valrira.rofclass.bean.VideoDownloadInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 下载记录(视频、习题 PDF)，以 JSON 保存在 SharedPreferences("download_cache") 中。
 * 视频以 vid(即视频的 pl_id)区分，flag 0 为下载中，2 为已完成；PDF 以文件路径区分。
 */
public class VideoDownloadCache {
    /**
     * Preference keys for the two JSON arrays; a missing key reads back as the default "[]".
     */
    public static final String KEY_VIDEOS = "videos";
    public static final String KEY_PDFS = "pdfs";
    public SharedPreferences prefs;
    public Gson gson = new Gson();

    public VideoDownloadCache(Context context) {
        prefs = context.getSharedPreferences("download_cache", Context.MODE_PRIVATE);
    }

    public LinkedList<VideoDownloadInfo> getVideos() {
        Type type = new TypeToken<LinkedList<VideoDownloadInfo>>() {}.getType();
        // A missing key falls back to "[]", which parses to an empty list; the null check covers a
        // stored value that Gson parses to null.
        LinkedList<VideoDownloadInfo> list = gson.fromJson(prefs.getString(KEY_VIDEOS, "[]"), type);
        return list == null ? new LinkedList<VideoDownloadInfo>() : list;
    }

    /**
     * Exact match on flag, and each call reparses the whole stored array.
     */
    public LinkedList<VideoDownloadInfo> getVideos(int flag) {
        LinkedList<VideoDownloadInfo> result = new LinkedList<>();
        for (VideoDownloadInfo info : getVideos()) {
            if (info.getFlag() == flag) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Records with flag 0, the downloading state.
     */
    public LinkedList<VideoDownloadInfo> getLoadingList() {
        return getVideos(0);
    }

    /**
     * Records with flag 2, the completed state.
     */
    public LinkedList<VideoDownloadInfo> getCompleteList() {
        return getVideos(2);
    }

    /**
     * @return vid 为 plId 的记录，没有时为 null
     */
    public VideoDownloadInfo getInfo(String plId) {
        // Linear scan that returns the first match. A null plId never matches, because records
        // with a null vid are skipped and equals(null) is false.
        for (VideoDownloadInfo info : getVideos()) {
            if (info.getVid() != null && info.getVid().equals(plId)) {
                return info;
            }
        }
        return null;
    }

    public boolean isDownloaded(String plId) {
        VideoDownloadInfo info = getInfo(plId);
        // False both when no record exists and when the flag is some other value; a record with
        // flag 1 counts as neither downloaded nor in progress.
        return info != null && info.getFlag() == 2;
    }

    public boolean isInProgress(String plId) {
        VideoDownloadInfo info = getInfo(plId);
        return info != null && info.getFlag() == 0;
    }

    /**
     * 添加或更新(同 vid 的记录被替换)
     */
    public void addVideo(VideoDownloadInfo info) {
        LinkedList<VideoDownloadInfo> list = getVideos();
        // Removing first keeps at most one record per vid, and the record is then appended, so an
        // update also moves it to the end of the list.
        removeVideo(list, info.getVid());
        list.add(info);
        // apply() writes to disk asynchronously, but SharedPreferences updates its in-memory copy
        // at once, so an immediate getVideos() already sees the new list.
        prefs.edit().putString(KEY_VIDEOS, gson.toJson(list)).apply();
    }

    /**
     * 删除记录和已下载的文件
     */
    public void deleteVideo(VideoDownloadInfo info) {
        LinkedList<VideoDownloadInfo> list = getVideos();
        removeVideo(list, info.getVid());
        prefs.edit().putString(KEY_VIDEOS, gson.toJson(list)).apply();
        // The file path comes from the record passed in, not from the stored copy, so the caller's
        // filePath decides which file is deleted.
        deleteFile(info.getFilePath());
    }

    /**
     * Removes every match, not only the first. Two nulls count as equal, so a null vid removes all
     * records that have no vid.
     */
    public void removeVideo(List<VideoDownloadInfo> list, String vid) {
        Iterator<VideoDownloadInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next().getVid();
            if (id == null ? vid == null : id.equals(vid)) {
                iterator.remove();
            }
        }
    }

    /**
     * @return 已下载的习题 PDF，不为 null
     */
    public List<ExercisePDFInfo> getExercisePdfList() {
        // Read as an ArrayList, unlike the videos, which are read as a LinkedList.
        Type type = new TypeToken<ArrayList<ExercisePDFInfo>>() {}.getType();
        List<ExercisePDFInfo> list = gson.fromJson(prefs.getString(KEY_PDFS, "[]"), type);
        return list == null ? new ArrayList<ExercisePDFInfo>() : list;
    }

    public void addExercisePdf(ExercisePDFInfo info) {
        List<ExercisePDFInfo> list = getExercisePdfList();
        // Same replace-then-append as addVideo, keyed on path instead of vid.
        removePdf(list, info.getPath());
        list.add(info);
        prefs.edit().putString(KEY_PDFS, gson.toJson(list)).apply();
    }

    /**
     * 删除记录和 PDF 文件
     */
    public void deleteExercisePdf(ExercisePDFInfo info) {
        List<ExercisePDFInfo> list = getExercisePdfList();
        removePdf(list, info.getPath());
        prefs.edit().putString(KEY_PDFS, gson.toJson(list)).apply();
        // The path is both the record's key and the file that is deleted.
        deleteFile(info.getPath());
    }

    public void removePdf(List<ExercisePDFInfo> list, String path) {
        Iterator<ExercisePDFInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            String p = iterator.next().getPath();
            if (p == null ? path == null : p.equals(path)) {
                iterator.remove();
            }
        }
    }

    /**
     * Null paths are ignored, and the boolean that File.delete returns is discarded.
     */
    public void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
