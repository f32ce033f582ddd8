// Stand-in for the cloud storage client, FirebaseStorage. Every bucket maps
// to the HTTP server named by the system property "storage.url" (default http://localhost:8000),
// which serves the bucket's objects under their paths.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /** The default instance. */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** A reference to the root of a gs:// bucket URL. */
    public StorageReference getReferenceFromUrl(String bucketUrl) {
        return new StorageReference(System.getProperty("storage.url", "http://localhost:8000"), "");
    }
}
