// Stand-in for Glide's downsample strategy: how far a large image is scaled down when decoded.
package com.bumptech.glide.load.resource.bitmap;

public class DownsampleStrategy {
    /**
     * Glide's DEFAULT scales relative to the target view's size, not to a fixed longest side.
     */
    public static final DownsampleStrategy DEFAULT = new DownsampleStrategy(2048);

    private final int maxSide;

    public DownsampleStrategy(int maxSide) {
        this.maxSide = maxSide;
    }

    /** Power-of-two sample size that brings the longer side within maxSide. */
    public int sampleSize(int width, int height) {
        int n = 1;
        while (Math.max(width, height) / n > maxSide) n *= 2;
        return n;
    }
}
