// Stand-in for the downloader library's ANRequest and its DownloadBuilder:
// fetches a URL on its own thread, writes dirPath/fileName (creating the folder) and reports
// progress, completion and errors on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ANRequest {
    private final DownloadBuilder builder;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private DownloadProgressListener progressListener;

    ANRequest(DownloadBuilder builder) {
        this.builder = builder;
    }

    /** Sets the progress listener. */
    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download. */
    public void startDownload(final DownloadListener listener) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (final IOException exception) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new ANError());
                        }
                    });
                }
            }
        }, builder.tag);
        thread.start();
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + builder.url);
            }
            final long totalBytes = connection.getContentLengthLong();
            File dir = new File(builder.dirPath);
            dir.mkdirs();
            File file = new File(dir, builder.fileName);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final long progress = done;
                    if (progressListener != null) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                progressListener.onProgress(progress, totalBytes);
                            }
                        });
                    }
                }
            } catch (IOException exception) {
                file.delete();
                throw exception;
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class DownloadBuilder {
        final String url;
        final String dirPath;
        final String fileName;
        String tag = "download";

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /** Sets the tag, the download thread's name. */
        public DownloadBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Sets the priority; downloads run at the normal thread priority, which MEDIUM is. */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        /**
         * A setting without arguments that the screen makes before build(); its use does not show
         * what it sets, and the stand-in has nothing for it to change.
         */
        public DownloadBuilder b() {
            return this;
        }

        /** Builds the request. */
        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
