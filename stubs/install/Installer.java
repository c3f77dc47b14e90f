// Stand-in for the baseline-profile installer: looks for the app's profile asset and reports a result code through the callback, on the executor.
package install;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.assets.AssetLoader;
import app.assets.LoadListener;
import tasks.TaskExecutor;

public final class Installer {
    public static final int RESULT_PROFILE_PRESENT = 1, RESULT_UNSUPPORTED_API = 3, RESULT_NO_PROFILE = 6, RESULT_IO_ERROR = 7;
    public static final String PROFILE_ASSET = "dexopt/baseline.prof";
    private static boolean ran;

    public static final LoadListener defaultCallback = new LoadListener() {
        @Override
        public void onResult(int code, Object value) {
            Log.d("ProfileInstaller", "result " + code + (value != null ? " " + value : ""));
        }

        @Override
        public void onCompressed() {
            Log.d("ProfileInstaller", "profile asset is stored compressed");
        }
    };

    /** Runs once per process unless forced. */
    public static void install(Context context, TaskExecutor executor, LoadListener callback, boolean force) {
        synchronized (Installer.class) {
            if (ran && !force) return;
            ran = true;
        }
        File target = new File("/data/misc/profiles/cur/0/" + context.getPackageName(), "primary.prof");
        AssetLoader loader = new AssetLoader(context.getAssets(), executor, callback, PROFILE_ASSET, target);
        if (loader.key == null) {
            loader.dispatch(RESULT_UNSUPPORTED_API, Build.VERSION.SDK_INT);
            return;
        }
        // The stub only checks that the asset opens, then reports 1, 6 or 7; AndroidX
        // ProfileInstaller goes on to transcode the profile and write it to the target file.
        try (FileInputStream in = loader.openAssetStream(context.getAssets(), PROFILE_ASSET)) {
            loader.dispatch(in == null ? RESULT_NO_PROFILE : RESULT_PROFILE_PRESENT, null);
        } catch (IOException e) {
            loader.dispatch(RESULT_IO_ERROR, e);
        }
    }
}
