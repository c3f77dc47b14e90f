/*
 * Loads every keyboard layout in R.xml through reflection and checks each key code against the
 * codes SimpleIME handles. Page keys are pressed on one shared SimpleIME to see which layout they
 * switch to. Problems are collected into one list, so a single run reports all of them.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.Keyboard;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesKeyboardsTest {
    private static String codes(Keyboard keyboard) {
        StringBuilder s = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) s.append(Arrays.toString(key.codes));
        return s.toString();
    }

    /** Every key of every layout is one SimpleIME handles; a language's page key turns to its other page. */
    @Test
    public void everyKeyOfEveryLayoutIsOneTheKeyboardHandles() throws Exception {
        Map<String, Keyboard> pages = new TreeMap<>();
        Map<String, String> byCodes = new HashMap<>();
        for (Field f : R.xml.class.getFields()) {
            // The field named method is skipped; every other R.xml field is loaded as a Keyboard.
            if (f.getName().equals("method")) continue;
            Keyboard keyboard = new Keyboard(Harness.context(), f.getInt(null));
            pages.put(f.getName(), keyboard);
            byCodes.put(codes(keyboard), f.getName());
        }
        // Equal sizes mean no two layouts share the same key codes, so byCodes can name the layout
        // a page key switched to.
        assertEquals(pages.size(), byCodes.size());
        SimpleIME ime = Harness.keyboard(Harness.field());
        List<String> faults = new ArrayList<>();
        for (Map.Entry<String, Keyboard> page : pages.entrySet()) {
            String name = page.getKey();
            // Swaps a trailing 1 and 2: "x1" becomes "x#" and then "x2", and "x2" becomes "x1"; a
            // name ending in neither is unchanged.
            String other = name.replaceAll("1$", "#").replaceAll("2$", "1").replace("#", "2");
            if (page.getValue().getKeys().isEmpty()) faults.add(name + " has no keys");
            for (Keyboard.Key key : page.getValue().getKeys()) {
                int c = key.codes[0];
                boolean ok;
                if (c == -1 || c == -4 || c == -5 || c == 10 || c == 32 || c >= 48 && c <= 57 || c == 6001) {
                    ok = true;
                } else if (c >= 5000 && c <= 6999) {
                    // Each press starts from whatever layout the previous press left, and must
                    // switch away from it.
                    Keyboard before = ime.currentKeyboard;
                    ime.onPress(c);
                    // Codes below 5005, and 5011, need only change the layout; the rest must land
                    // on the page named by other.
                    ok = ime.currentKeyboard != before && (c < 5005 || c == 5011
                            || other.equals(byCodes.get(codes(ime.currentKeyboard))));
                } else if (c >= 65 && c <= 90) {
                    // Capital ASCII letters are allowed only in layouts whose names start with
                    // eng_.
                    ok = name.startsWith("eng_");
                } else {
                    // Any other code must be a defined, non-control character in the Basic
                    // Multilingual Plane, above space.
                    ok = c > 32 && c <= 0xFFFF && Character.isDefined(c) && !Character.isISOControl(c);
                }
                // A key with more than one code is a fault even if its first code passes.
                if (!ok || key.codes.length != 1) faults.add(name + ": " + Arrays.toString(key.codes));
            }
        }
        assertEquals(new ArrayList<>(), faults);
    }
}
