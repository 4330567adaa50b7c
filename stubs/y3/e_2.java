// Stand-in for the ad SDK's AdRequest and its builder: a request with no targeting.
package y3;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
