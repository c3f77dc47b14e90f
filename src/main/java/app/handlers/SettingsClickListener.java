/*
 * Carries out each tap on the keyboard settings screen, chosen by an action code fixed at
 * construction. Codes 0 to 2 flip a stored boolean preference and mirror it on its switch; 3 to 6
 * hand off to other apps for mail, sharing, the store listing and the privacy page; 7 goes back; 8
 * and any code outside 0 to 9 open the photo and key icon screens; 9 builds and shows a color
 * picker dialog.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brinelia.keyboard.KeyIcon;
import com.brinelia.keyboard.KeyboardSetting;
import com.brinelia.keyboard.Photo;
import com.brinelia.keyboard.R;

import colorpicker.ColorPickerBuilder;
import app.colorpicker.ColorSelectedListener;
import app.colorpicker.view.ColorPickerView;
import app.common.ActivityCallback;
import app.common.AppHolder;
import app.compat.ColorResolver;
import app.renderers.RendererFactory;
import app.support.AlertOptions;
import app.support.ColorRenderer;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final KeyboardSetting setting;

    public SettingsClickListener(KeyboardSetting setting, int action) {
        this.action = action;
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Each toggle reads the current value with a default of true, so a key never
                // written counts as on and the first tap turns it off; the key is read and written
                // with the same spelling, and renaming it would lose saved values.
                if (setting.preferences.getBoolean("viberation", true)) {
                    setting.editor.putBoolean("viberation", false);
                    // commit writes synchronously, so the value is saved before the switch is
                    // updated.
                    setting.editor.commit();
                    setting.vibrationSwitch.setChecked(false);
                } else {
                    setting.editor.putBoolean("viberation", true);
                    setting.editor.commit();
                    setting.vibrationSwitch.setChecked(true);
                }
                break;

            case 1:
                if (setting.preferences.getBoolean("sound", true)) {
                    setting.editor.putBoolean("sound", false);
                    setting.editor.commit();
                    setting.soundSwitch.setChecked(false);
                } else {
                    setting.editor.putBoolean("sound", true);
                    setting.editor.commit();
                    setting.soundSwitch.setChecked(true);
                }
                break;

            case 2:
                if (setting.preferences.getBoolean("preview", true)) {
                    setting.editor.putBoolean("preview", false);
                    setting.editor.commit();
                    setting.previewSwitch.setChecked(false);
                } else {
                    setting.editor.putBoolean("preview", true);
                    setting.editor.commit();
                    setting.previewSwitch.setChecked(true);
                }
                break;

            case 3: // contact by mail
                // With no mail app installed nothing handles the intent, and the click does nothing.
                try {
                    setting.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mailto:feedback@mail.example")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 4: { // share
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text ends with the same store link as case 5, built from the package
                // name at run time.
                intent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Let me Recommend you this application \n" +
                                "https://play.google.com/store/apps/details?id=" +
                                setting.getApplicationContext().getPackageName());
                // A chooser lets the user pick the target app each time instead of using a
                // default.
                setting.startActivity(Intent.createChooser(intent, "Share Using"));
                break;
            }

            case 5: // store listing
                setting.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + setting.getApplicationContext().getPackageName())));
                break;

            case 6:
                setting.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AppHolder.config.privacyUrl)));
                break;

            case 7:
                setting.onBackPressed();
                break;

            case 8: {
                Intent intent = new Intent(setting, Photo.class);
                // resolveActivity returns null when no activity matches, and then the tap does
                // nothing instead of throwing.
                if (intent.resolveActivity(setting.getPackageManager()) != null) {
                    setting.startActivity(intent);
                }
                break;
            }

            case 9: { // color picker dialog
                ColorPickerBuilder builder = new ColorPickerBuilder(setting);
                AlertDialog.Builder dialogBuilder = builder.dialogBuilder;
                dialogBuilder.setTitle("Choose color");
                // The picker starts on the app's white color resource, placed in the first initial
                // color slot.
                Integer white = ColorResolver.resolveColor(setting.getApplicationContext(), R.color.white);
                builder.initialColors[0] = white;
                ColorRenderer renderer = RendererFactory.forType(1);
                ColorPickerView pickerView = builder.pickerView;
                pickerView.setRenderer(renderer);
                pickerView.setDensity(12);
                // Live selections go to a ColorSelectAdapterListener with action 2 on the settings
                // screen, while the confirmed color goes through ColorSelectedListener to an
                // ActivityCallback with code 17.
                ColorSelectAdapterListener colorListener = new ColorSelectAdapterListener(setting, 2);
                pickerView.colorSelectedListeners.add(colorListener);
                ActivityCallback callback = new ActivityCallback(setting, 17);
                ColorSelectedListener positiveListener = new ColorSelectedListener(builder, callback);
                // The positive button is set by writing the builder's options object directly, so
                // its text and listener are both stored there rather than through a setter.
                AlertOptions options = (AlertOptions) dialogBuilder.P;
                options.positiveButtonText = "ok";
                options.positiveButtonListener = positiveListener;
                // DialogClickListener action 0 does nothing, so cancel only closes the dialog.
                builder.setNegativeButton("cancel", new DialogClickListener(setting, 0));
                // build comes after all settings above, since the built dialog is shown right
                // away.
                builder.build().show();
                break;
            }

            // Any code other than 0 to 9 opens the key icon screen, after the same resolve check
            // as case 8.
            default: {
                Intent customIntent = new Intent(setting, KeyIcon.class);
                if (customIntent.resolveActivity(setting.getPackageManager()) != null) {
                    setting.startActivity(customIntent);
                }
                break;
            }
        }
    }
}
