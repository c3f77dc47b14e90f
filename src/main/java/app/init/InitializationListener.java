/*
 * Callback that receives the initialization status; InitStatusLogger implements it.
 */
package app.init;

public interface InitializationListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
