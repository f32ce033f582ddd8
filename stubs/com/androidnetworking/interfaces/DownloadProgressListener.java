// Stand-in for the downloader library's DownloadProgressListener.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long progress, long totalBytes);
}
