// Stand-in for the cloud storage client (FirebaseStorage under its shrunk name). Every bucket maps
// to the HTTP server named by the system property "storage.url" (default http://localhost:8000),
// which serves the bucket's objects under their paths.
package com.google.firebase.storage;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The default instance. */
    public static a_2 e() {
        return INSTANCE;
    }

    /** A reference to the root of a gs:// bucket URL. */
    public e a(String bucketUrl) {
        return new e(System.getProperty("storage.url", "http://localhost:8000"), "");
    }
}
