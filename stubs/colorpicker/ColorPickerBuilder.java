// Stand-in for the colour picker dialog builder: a swatch view in an AlertDialog with title, OK and cancel.
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog.Builder;

import app.colorpicker.view.ColorPickerView;

public final class ColorPickerBuilder {
    public final Builder dialogBuilder;
    public final ColorPickerView pickerView;
    public final Integer[] initialColors = new Integer[1];

    public ColorPickerBuilder(Context context) {
        dialogBuilder = new Builder(context);
        pickerView = new ColorPickerView(context);
    }

    public ColorPickerBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialogBuilder.P.negativeButtonText = text;
        dialogBuilder.P.negativeButtonListener = listener;
        return this;
    }

    public AlertDialog build() {
        if (initialColors[0] != null) pickerView.selectedColor = initialColors[0];
        FrameLayout frame = new FrameLayout(pickerView.getContext());
        int pad = (int) (16 * pickerView.getResources().getDisplayMetrics().density);
        frame.setPadding(pad, pad, pad, pad);
        frame.addView(pickerView);
        return dialogBuilder.create(frame);
    }
}
