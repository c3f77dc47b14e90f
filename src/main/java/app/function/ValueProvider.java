/*
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
package app.function;

/** Supplies a value on demand (the app-open ad's load and dismiss callbacks). */
public interface ValueProvider {
    Object provide();
}
