package holders;

/** Base of the list-row holders; mode says which row kind (or listener) an instance is. */
public class Holder {
    public final int mode;

    public Holder(int mode) {
        this.mode = mode;
    }
}
