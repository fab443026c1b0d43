// Stand-in for the Polyv video SDK's PolyvDownloader: the stand-in downloads no video, so no download is ever running.
package com.easefun.polyvsdk;

public class PolyvDownloader {

    public boolean isDownloading() {
        return false;
    }
}
