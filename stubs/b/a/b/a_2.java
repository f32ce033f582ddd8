// Stand-in for the downloader library's DownloadRequest and its builder under their shrunk names:
// fetches a URL on its own thread, writes dirPath/fileName (creating the folder) and reports
// progress, completion and errors on the main thread.
package b.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    private final j builder;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private b.a.f.e progressListener;

    a_2(j builder) {
        this.builder = builder;
    }

    /** Sets the progress listener. */
    public a_2 a(b.a.f.e listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download. */
    public void a(final b.a.f.d_2 listener) {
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
                            listener.onError(new b.a.d.a_2());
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

    public static class j {
        final String url;
        final String dirPath;
        final String fileName;
        String tag = "download";
        private a_2 request;

        public j(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /** Sets the tag, the download thread's name. */
        public j a(String tag) {
            this.tag = tag;
            return this;
        }

        /** Sets the priority; downloads run at the normal thread priority, which MEDIUM is. */
        public j a(e priority) {
            return this;
        }

        /** Builds the request. */
        public j b() {
            request = new a_2(this);
            return this;
        }

        /** The request that b() built. */
        public a_2 a() {
            return request;
        }
    }
}
