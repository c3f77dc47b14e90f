// Stand-in for the colour picker's selection listener: told each colour the user picks.
package app.colorpicker;

public interface ColorSelectListener {
    void onColorSelected(int color);
}
