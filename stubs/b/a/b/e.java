// Stand-in for the downloader library's Priority under its shrunk name.
package b.a.b;

public enum e {
    MEDIUM
}
