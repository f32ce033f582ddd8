// Stand-in for the downloader library's entry point under its shrunk name: a small HTTP
// downloader over the JDK's HttpURLConnection.
package b.a;

public class a_2 {
    /** Starts building a request that fetches url into dirPath/fileName. */
    public static b.a.b.a_2.j a(String url, String dirPath, String fileName) {
        return new b.a.b.a_2.j(url, dirPath, fileName);
    }
}
