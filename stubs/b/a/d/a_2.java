// Stand-in for the downloader library's Error under its shrunk name: handed to onError when a
// download fails.
package b.a.d;

public class a_2 {
}
