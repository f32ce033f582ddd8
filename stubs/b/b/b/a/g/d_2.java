// Stand-in for the task library's OnFailureListener under its shrunk name.
package b.b.b.a.g;

public interface d_2 {
    void onFailure(Exception exception);
}
