// Stand-in for the task library's OnSuccessListener under its shrunk name.
package b.b.b.a.g;

public interface e<T> {
    void onSuccess(T result);
}
