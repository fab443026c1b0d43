// Stand-in for the Polyv video SDK's PolyvDownloaderManager: hands out the downloader of a video at a bitrate.
package com.easefun.polyvsdk;

public class PolyvDownloaderManager {

    public static PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        return new PolyvDownloader();
    }
}
