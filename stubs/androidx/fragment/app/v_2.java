// Stand-in for the ad SDK's FullScreenContentCallback: told about a full-screen ad; the stand-in ad only ever reports g(), dismissed.
package androidx.fragment.app;

public abstract class v_2 {
    // The ad was shown.
    public abstract void e();

    // The ad failed to show.
    public abstract void f();

    // The ad was dismissed.
    public abstract void g();
}
