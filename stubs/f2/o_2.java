// Stand-in for Glide's load strategy: how far a large image is scaled down when decoded.
package f2;

public class o_2 {
    private final int maxSide;

    public o_2(int maxSide) {
        this.maxSide = maxSide;
    }

    /** Power-of-two sample size that brings the longer side within maxSide. */
    public int sampleSize(int width, int height) {
        int n = 1;
        while (Math.max(width, height) / n > maxSide) n *= 2;
        return n;
    }
}
