/*
 * Checks AssetLoader's open and dispatch paths under Robolectric, using a one-thread TaskExecutor
 * and a listener that logs events. The test expects null streams from both an existing font and a
 * missing file, and exactly one onCompressed report. It also expects the dispatched result to be
 * delivered on the executor's thread.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {
    @Test
    public void compressedFontIsReportedAndResultsReachTheListenerOnTheExecutor() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        List<String> events = new ArrayList<>();
        CountDownLatch delivered = new CountDownLatch(1);
        LoadListener listener = new LoadListener() {
            @Override
            public void onResult(int code, Object value) {
                events.add(code + " " + value + " on " + Thread.currentThread().getName());
                delivered.countDown();
            }

            @Override
            public void onCompressed() {
                events.add("compressed");
            }
        };
        AssetLoader loader = new AssetLoader(assets, new TaskExecutor(1), listener, "fonts/TAU_BHON.TTF", null);
        // Proves the font is present and readable, so the null on the next line does not come from
        // a missing file.
        assertTrue(assets.open("fonts/TAU_BHON.TTF").read() >= 0);
        assertNull(loader.openAssetStream(assets, "fonts/TAU_BHON.TTF"));
        assertNull(loader.openAssetStream(assets, "fonts/missing.ttf"));
        loader.dispatch(6, "done");
        // The latch is released after the event is added, so once await returns the list holds
        // that event. The five-second limit bounds a stuck executor.
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("compressed", "6 done on TaskExecutor"), events);
    }
}
