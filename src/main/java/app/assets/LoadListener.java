/*
 * Callbacks for asset loading: a coded result, or notice that an asset was stored compressed.
 */
package app.assets;

public interface LoadListener {

    void onResult(int code, Object value);

    void onCompressed();
}
