// Stand-in for the cloud storage client's StorageReference: an object path on the HTTP server
// that FirebaseStorage maps the bucket to.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class StorageReference {
    private final String serverUrl;
    private final String path;

    StorageReference(String serverUrl, String path) {
        this.serverUrl = serverUrl;
        this.path = path;
    }

    /** A reference to a child path. */
    public StorageReference child(String childPath) {
        return new StorageReference(serverUrl, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /** Resolves the download URL; fails when the server does not have the object or cannot be reached. */
    public Task<Uri> getDownloadUrl() {
        final TaskCompletionSource<Uri> task = new TaskCompletionSource<>();
        final String url = serverUrl + "/" + Uri.encode(path, "/");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("HEAD");
                    int status = connection.getResponseCode();
                    connection.disconnect();
                    if (status != HttpURLConnection.HTTP_OK) {
                        throw new IOException("Object not found: " + path + " (HTTP " + status + ")");
                    }
                    task.setResult(Uri.parse(url));
                } catch (IOException exception) {
                    task.setException(exception);
                }
            }
        }).start();
        return task.getTask();
    }
}
