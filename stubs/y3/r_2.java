// Stand-in for the ad SDK's VideoOptions and its builder (a: start muted).
package y3;

public class r_2 {
    public final boolean a;

    public r_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
