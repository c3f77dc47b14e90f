/*
 * Checks that typing "hello" through a SimpleIME bound to a fresh EditText leaves exactly "hello"
 * in the field.
 */
package com.brinelia.keyboard;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypingTest {
    @Test
    public void lettersTypeIntoTheField() {
        EditText field = Harness.field();
        SimpleIME ime = Harness.keyboard(field);
        Harness.type(ime, "hello");
        assertEquals("hello", field.getText().toString());
    }
}
