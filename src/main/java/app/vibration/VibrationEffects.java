/*
 * Makes a fresh effect on each call; VibrationEffect needs API level 26 or later.
 */
package app.vibration;

import android.os.VibrationEffect;

/** The key press vibration: one 50 ms pulse at the default strength. */
public final class VibrationEffects {
    public static VibrationEffect createKeyPressEffect() {
        return VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
