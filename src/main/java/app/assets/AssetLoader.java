/*
 * Holds what is needed to load one asset: a listener, the asset path, a target file, an executor
 * and a byte key picked once in the constructor from the device's Android API level.
 * openAssetStream opens an asset through its file descriptor and, when that fails because the
 * asset is stored compressed, tells the listener through onCompressed instead of throwing.
 * dispatch wraps a result code and value in a case 0 CallbackTask and passes it to the executor.
 * The listener's onResult therefore runs wherever the executor runs tasks, not on the caller's
 * thread.
 */
package app.assets;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import com.google.android.gms.internal.ads.ev1;

import tasks.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {
    public final LoadListener listener;
    public final String assetPath;
    public final File file;
    public AssetEntry[] entries;
    public boolean loaded = false;
    public byte[] data;
    public final Executor executor;
    public final byte[] key;

    public AssetLoader(AssetManager manager, TaskExecutor executor, LoadListener listener, String assetPath, File file) {
        this.executor = executor;
        this.listener = listener;
        this.assetPath = assetPath;
        this.file = file;

        // Initialize the key based on the SDK version
        int version = Build.VERSION.SDK_INT;
        // API levels below 24 or above 33 get no key, so key is null on, for example, level 23 or
        // 34, and any user of key must allow for that.
        if (version < 24 || version > 33) {
            key = null;
        } else {
            // Levels 24 to 33 map in groups to one of five ev1 arrays; level 29, for instance,
            // falls through cases 28 to 30 and takes ev1.w. The default branch cannot be reached
            // after the range check, but it lets the final field be assigned on every path.
            switch (version) {
                case 24:
                case 25:
                    key = ev1.z;
                    break;
                case 26:
                    key = ev1.y;
                    break;
                case 27:
                    key = ev1.x;
                    break;
                case 28:
                case 29:
                case 30:
                    key = ev1.w;
                    break;
                case 31:
                case 32:
                case 33:
                    key = ev1.v;
                    break;
                default:
                    key = null;
                    break;
            }
        }
    }

    public final FileInputStream openAssetStream(AssetManager manager, String assetName) throws IOException {
        FileInputStream inputStream = null;
        try {
            // openFd throws FileNotFoundException for assets stored compressed in the package,
            // which is why the exception message is checked for "compressed".
            AssetFileDescriptor assetFileDescriptor = manager.openFd(assetName);
            inputStream = assetFileDescriptor.createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                listener.onCompressed();
            }
        }
        // Null is returned after any FileNotFoundException, compressed or not, while other
        // IOExceptions propagate to the caller.
        return inputStream;
    }

    public final void dispatch(int code, Serializable value) {
        // Case 0 of CallbackTask casts the target back to AssetLoader and calls its listener's
        // onResult with this code and value.
        executor.execute(new CallbackTask(this, code, value, 0));
    }


}
