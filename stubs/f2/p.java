// Stand-in for Glide's strategy constants: a is the default.
package f2;

public final class p {
    public static final o_2 a = new o_2(2048);
}
