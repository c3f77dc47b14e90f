/*
 * A checked wrapper, so callers of StaticLayoutBuilder.build must handle layout failures.
 */
package app.ui;

/** A StaticLayout that could not be built; the cause is the framework's error. */
public final class TextLayoutException extends Exception {
    public TextLayoutException(Throwable cause) {
        super(cause);
    }
}
