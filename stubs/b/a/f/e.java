// Stand-in for the downloader library's progress listener under its shrunk name.
package b.a.f;

public interface e {
    void onProgress(long progress, long totalBytes);
}
