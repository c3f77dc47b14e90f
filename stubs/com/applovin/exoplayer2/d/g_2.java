// Stand-in for AppLovin's bundled ExoPlayer DRM event listener and its dispatcher (a_2).
package com.applovin.exoplayer2.d;

public interface g_2 {
    void a(int state);

    final class a_2 {
        public int lastState;

        /** Hands the DRM session state to the listener and remembers it. */
        public static void b(a_2 dispatcher, g_2 listener, int state) {
            dispatcher.lastState = state;
            listener.a(state);
        }
    }
}
