// Stand-in for the downloader library's download listener under its shrunk name.
package b.a.f;

public interface d_2 {
    void onDownloadComplete();

    void onError(b.a.d.a_2 error);
}
