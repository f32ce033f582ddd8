// Stand-in for the downloader library's Priority under its shrunk name: the download thread's priority.
package b.a.b;

public enum e {
    LOW(Thread.MIN_PRIORITY), MEDIUM(Thread.NORM_PRIORITY), HIGH(Thread.MAX_PRIORITY);

    final int threadPriority;

    e(int threadPriority) {
        this.threadPriority = threadPriority;
    }
}
