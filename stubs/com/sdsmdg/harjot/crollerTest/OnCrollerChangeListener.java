// Stand-in for Croller's change listener: told the knob's new progress.
package com.sdsmdg.harjot.crollerTest;

public interface OnCrollerChangeListener {
    /**
     * Only progress changes here; Croller's listener also gets onStartTrackingTouch and
     * onStopTrackingTouch.
     */
    void onProgressChanged(Croller croller, int progress);
}
