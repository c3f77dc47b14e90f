// Stand-in for AppLovin's bundled ExoPlayer listener set: sends one event to every listener.
package com.applovin.exoplayer2.l;

import java.util.concurrent.CopyOnWriteArraySet;

public final class p {
    public interface a_2 {
        void a(Object listener, int eventFlag);
    }

    public static void b(CopyOnWriteArraySet listeners, int eventFlag, a_2 event) {
        for (Object l : listeners) event.a(l, eventFlag);
    }
}
