// Stand-in for Play's review exception: the error code and which request failed.
package common;

public final class TaskException extends Exception {
    public final int errorCode;
    public final int request;

    public TaskException(int errorCode, int request) {
        super("Review request " + request + " failed: error " + errorCode);
        this.errorCode = errorCode;
        this.request = request;
    }
}
