// Stand-in for AndroidX ActivityResultLauncher: a(input) launches; Callback gets the result.
package result;

public abstract class ResultLauncher<I> {
    public abstract void a(I input);

    public interface Callback {
        void onResult(Object result);
    }
}
