// Stand-in for the colour picker's positive-button listener: hands the picker's selected colour to a callback.
package app.colorpicker;

import android.content.DialogInterface;

import colorpicker.ColorPickerBuilder;

public final class ColorSelectedListener implements DialogInterface.OnClickListener {
    private final ColorPickerBuilder builder;
    private final ColorSelectListener callback;

    public ColorSelectedListener(ColorPickerBuilder builder, ColorSelectListener callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onColorSelected(builder.pickerView.selectedColor);
    }
}
