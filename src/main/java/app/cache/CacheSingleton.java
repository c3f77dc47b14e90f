/*
 * Lazily creates one shared ConfigCache, using the application context when there is one. Creation
 * and reads are synchronized on the singleton, and the context passed on later calls is ignored.
 */
package app.cache;

import android.content.Context;

import store.ConfigCache;

/** 常规缓存单例模式 */
public final class CacheSingleton {
  public static final CacheSingleton instance = new CacheSingleton();
  public ConfigCache configCache = null;

  public static ConfigCache getCache(Context context) {
    synchronized (instance) {
      if (instance.configCache == null) {
        Context appContext =
            context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance.configCache = new ConfigCache(appContext, 4);
      }
      return instance.configCache;
    }
  }
}
