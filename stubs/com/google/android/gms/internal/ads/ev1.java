// Stand-in for the profile installer's version keys: the ART profile format version for each API range.
package com.google.android.gms.internal.ads;

public final class ev1 {
    public static final byte[] v = {'0', '1', '5', 0}; // API 31-33
    public static final byte[] w = {'0', '1', '0', 0}; // API 28-30
    public static final byte[] x = {'0', '0', '9', 0}; // API 27
    public static final byte[] y = {'0', '0', '5', 0}; // API 26
    public static final byte[] z = {'0', '0', '1', 0}; // API 24-25
}
