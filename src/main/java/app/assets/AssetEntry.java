package app.assets;

/**
 * One entry of a loaded asset. AssetLoader keeps them in {@code entries}; nothing reads their
 * members yet.
 */
public final class AssetEntry {
}
