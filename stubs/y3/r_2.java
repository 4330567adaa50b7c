// Stand-in for the ad SDK's VideoOptions and its builder (a: start muted); the blank stand-in ads play no video.
package y3;

public class r_2 {
    public r_2(a_2 builder) {
    }

    public static class a_2 {
        public boolean a;
    }
}
