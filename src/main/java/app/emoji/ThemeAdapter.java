/*
 * Shows a list of theme previews, each entry of themes being a drawable resource id. Every row
 * gets its preview image, a one-based title, and a selection mark that appears only on the row
 * whose position matches the theme_pos preference in photo_keyboard. Row clicks go to
 * ListCellClickListener with code 10, and the row id carries the position.
 */
package app.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.handlers.ListCellClickListener;

import com.brinelia.keyboard.R;

import java.util.ArrayList;

import theme.ThemeHolder;

public final class ThemeAdapter extends BaseAdapter {
    public final Context context;
    public final SharedPreferences.Editor editor;
    public final ArrayList themes;
    public ThemeHolder holder;
    /**
     * Overwritten on each getView call with the last bound row's one-based number.
     */
    public int selected = 0;
    public final SharedPreferences prefs;

    public ThemeAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.themes = arrayList;
        this.prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);

        this.editor = this.prefs.edit();
    }

    public final int getCount() {
        return this.themes.size();
    }

    public final Object getItem(int i) {
        return this.themes.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        View convertView;
        if (view == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_theme_bg, null);
        } else {
            convertView = view;

        }
        // New holder each call, even when the view is recycled.
        this.holder = new ThemeHolder();
        this.holder.background = convertView.findViewById(R.id.iv_key_bg);
        ((ImageView) this.holder.background).setImageResource((Integer) this.themes.get(i));
        this.holder.title = convertView.findViewById(R.id.tv_title);
        this.holder.titleImage = convertView.findViewById(R.id.iv_title_image);
        this.holder.selected = convertView.findViewById(R.id.iv_theme_selected);
        // theme_pos defaults to 0, so with nothing saved the first row shows the mark.
        if (this.prefs.getInt("theme_pos", 0) == i) {
            ((ImageView) this.holder.selected).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) this.holder.selected).setVisibility(View.GONE);
        }
        // One-based numbering: row 0 is titled "Theme : 1", row 4 "Theme : 5".
        this.selected = i + 1;
        ((TextView) this.holder.title).setText("Theme : " + this.selected);
        ((ImageView) this.holder.titleImage).setAlpha(255);
        convertView.setId(i);
        convertView.setOnClickListener(new ListCellClickListener(this, 10));
        return convertView;
    }
}
