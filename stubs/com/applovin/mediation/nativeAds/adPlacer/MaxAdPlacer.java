// Stand-in for AppLovin's native ad placer: keeps the item positions that hold ads.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;
import java.util.TreeSet;

public class MaxAdPlacer {
    public final TreeSet<Integer> adPositions = new TreeSet<>();
    public int lastChange = -1;

    /** The ads at these positions went away at change index `change`. */
    public static void c(MaxAdPlacer placer, int change, Collection positions) {
        placer.adPositions.removeAll(positions);
        placer.lastChange = change;
    }
}
