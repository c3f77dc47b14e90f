/*
 * Backs a ListView whose row layout, data and click code depend on mode. The three-argument
 * constructor reads the photo_keyboard preferences through extra; mode 5 comes from the
 * four-argument constructor and instead uses extra as row labels and aux as on/off flags. Each
 * getView call reuses the recycled view when given, else inflates the mode's layout, fills a new
 * holder, stores the position as the view id and, in most modes, hands row clicks to
 * ListCellClickListener with a per-mode code.
 */
package app.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.handlers.ListCellClickListener;

import com.brinelia.keyboard.R;

import java.util.ArrayList;

import app.common.ActivityCallback;
import font.FontHolder;
import image.ImageHolder;
import holder.LanguageHolder;

public final class MultiModeAdapter extends BaseAdapter {
    public final Context context;
    /**
     * A SharedPreferences in the three-argument constructor, a list of row labels in the
     * four-argument one; the mode decides which cast is used.
     */
    public final Object extra;
    /**
     * Holds only the holder of the most recently bound row; each getView call replaces it.
     */
    public Object holder;
    public final ArrayList items;
    /**
     * A preferences editor in the three-argument constructor, a list of Integer flags, one per
     * label, in the four-argument one.
     */
    public final Object aux;
    public final int mode;

    /**
     * Every mode stores the same fields; the switch only fixes mode. Passing 5 here leaves extra
     * as preferences, while mode 5 rows read extra and aux as lists, which only the four-argument
     * constructor supplies.
     */
    public MultiModeAdapter(Context context, int mode, ArrayList arrayList) {
        super();
        switch (mode) {

            case 3:
                this.mode = 3;
                this.context = context;
                this.items = arrayList;
                this.extra = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
                this.aux = ((SharedPreferences) this.extra).edit();
                return;
            case 2:
                this.mode = 2;
                this.context = context;
                this.items = arrayList;
                this.extra = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
                this.aux = ((SharedPreferences) this.extra).edit();
                return;
            case 4:
                this.mode = 4;
                this.context = context;
                this.items = arrayList;
                this.extra = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
                this.aux = ((SharedPreferences) this.extra).edit();
                return;
            case 5:
            default:
                this.mode = mode;
                this.context = context;
                this.items = arrayList;
                this.extra = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
                this.aux = ((SharedPreferences) this.extra).edit();
                return;
            case 1:
                this.mode = 1;
                this.context = context;
                this.items = arrayList;
                this.extra = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
                this.aux = ((SharedPreferences) this.extra).edit();
                return;
            case 0:
                this.mode = 0;
                this.context = context;
                this.items = arrayList;
                this.extra = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
                this.aux = ((SharedPreferences) this.extra).edit();
                return;

        }
    }

    /**
     * Builds mode 5: arrayList is kept in items, arrayList2 gives the labels and arrayList3 the
     * flags; arrayList3 needs at least as many entries as arrayList2, because each row reads both
     * at its position.
     */
    public MultiModeAdapter(Context context, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        super();
        this.mode = 5;
        this.context = context;
        this.extra = arrayList2;
        this.items = arrayList;
        this.aux = arrayList3;
    }

    /**
     * Mode 5 counts labels in extra; every other mode counts items.
     */
    public final int getCount() {
        switch (mode) {
            case 5:
                return ((ArrayList) this.extra).size();
            case 4:
                return this.items.size();
            case 3:
                return this.items.size();
            case 2:
                return this.items.size();
            case 1:
                return this.items.size();
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mode) {
            case 5:
                return ((ArrayList) this.extra).get(position);
            case 4:
                return this.items.get(position);
            case 3:
                return this.items.get(position);
            case 2:
                return this.items.get(position);
            case 1:
                return this.items.get(position);
            case 0:
                return this.items.get(position);
            default:
                return this.items.get(position);
        }
    }

    /**
     * The id is always the position itself.
     */
    public final long getItemId(int i) {
        switch (mode) {
            case 5:
                return (long) i;
            case 4:
                return (long) i;
            case 3:
                return (long) i;
            case 2:
                return (long) i;
            case 1:
                return (long) i;
            case 0:
                return (long) i;
            default:
                return (long) i;
        }
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        View v;
        int j;
        int charg;
        switch (mode) {
            // Example: labels ["A", "B"] with flags [1, 0] show row 0 with the check icon and
            // switch on, row 1 with the uncheck icon and switch off; any flag other than 1 counts
            // as off.
            case 5:
                View v1 = view;
                if (v1 == null) {
                    v1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_languages, null);

                }
                holder = new LanguageHolder(17, 0);
                ((LanguageHolder) holder).first = v1.findViewById(R.id.tv_title);
                ((LanguageHolder) this.holder).third = v1.findViewById(R.id.switchView);
                ((LanguageHolder) this.holder).second = v1.findViewById(R.id.iv_lang_selected);
                ((TextView) ((LanguageHolder) this.holder).first).setText((CharSequence) ((ArrayList) this.extra).get(i));
                v1.setId(i);
                int j2 = (Integer) ((ArrayList) this.aux).get(i);
                if (j2 == 1) {
                    ((ImageView) ((LanguageHolder) this.holder).second).setImageResource(R.mipmap.iv_c_check);
                    ((Switch) ((LanguageHolder) this.holder).third).setChecked(true);
                } else {
                    ((ImageView) ((LanguageHolder) this.holder).second).setImageResource(R.mipmap.iv_c_uncheck);
                    ((Switch) ((LanguageHolder) this.holder).third).setChecked(false);
                }
                ((Switch) ((LanguageHolder) this.holder).third).setClickable(false);
                // The switch only mirrors the flag: it is made non-clickable, and its mode 0
                // listener ignores check changes; taps are handled by the row listener with code
                // 8.
                ChipCheckListener listener = new ChipCheckListener(this, 0);
                ((Switch) ((LanguageHolder) this.holder).third).setOnCheckedChangeListener(listener);

                v1.setOnClickListener(new ListCellClickListener(this, 8));
                return v1;
            // Mode 4 shows the resource id in items at i as the image and sets no click listener,
            // so these rows only display.
            case 4:
                v = view;
                if (view == null) {
                    v = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_key_bg, null);

                }
                this.holder = new ImageHolder(15);
                ((ImageHolder) this.holder).image = v.findViewById(R.id.iv_key_bg);
                ((ImageView) ((ImageHolder) this.holder).image).setImageResource((Integer) this.items.get(i));
                v.setId(i);

                return v;
            // Mode 3 uses the same layout as mode 4 but sets the resource as the image's
            // background rather than its source, and row clicks go out with code 7.
            case 3:
                View v2 = view;
                if (v2 == null) {
                    v2 = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_key_bg, null);

                }

                this.holder = new ActivityCallback(16, 0);
                ((ActivityCallback) this.holder).image = v2.findViewById(R.id.iv_key_bg);
                ((ImageView) ((ActivityCallback) this.holder).image).setBackgroundResource((Integer) this.items.get(i));
                v2.setId(i);
                v2.setOnClickListener(new ListCellClickListener(this, 7));
                return v2;
            // Mode 2 treats each entry of items as an Integer Unicode code point and shows it in
            // the bundled TAU_BHON font.
            case 2:
                View v3 = view;
                if (v3 == null) {
                    v3 = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.upb_row_item_sticker, null);

                }
                // A new holder is built per call, and the lines below load the font from assets
                // each time and turn the Integer into text with Character.toChars: 65 becomes "A",
                // code points above 0xFFFF become a surrogate pair, and an invalid one throws
                // IllegalArgumentException.
                this.holder = new FontHolder(17);
                ((FontHolder) this.holder).title = v3.findViewById(R.id.tv_title);
                ((TextView) ((FontHolder) this.holder).title).setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/TAU_BHON.TTF"));
                ((TextView) ((FontHolder) this.holder).title).setText(new String(Character.toChars(((Integer) this.items.get(i)).intValue())));
                // Row clicks in this mode use code 6.
                v3.setId(i);
                v3.setOnClickListener(new ListCellClickListener(this, 6));
                return v3;
            // Mode 1 previews a key: key_bg names a drawable resource and text_color a color, and
            // 0 in either means unset.
            case 1:
                View v4 = view;
                if (view == null) {
                    v4 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_demo_keyboard, null);

                }
                // setBackgroundResource(0) below clears any background left on a recycled view
                // before the image is chosen.
                this.holder = new ItemViewHolder();
                ((ItemViewHolder) this.holder).title = v4.findViewById(R.id.tv_title);
                ((ItemViewHolder) this.holder).image = v4.findViewById(R.id.iv_key_bg);
                ((ItemViewHolder) this.holder).image.setBackgroundResource(0);
                j = ((SharedPreferences) this.extra).getInt("key_bg", 0);
                // With key_bg unset the image falls back to key_b1; otherwise the stored value is
                // used as a resource id.
                if (j == 0) {
                    ((ItemViewHolder) this.holder).image.setImageResource(R.drawable.key_b1);
                } else {
                    ((ItemViewHolder) this.holder).image.setImageResource(((SharedPreferences) this.extra).getInt("key_bg", 0));
                }
                charg = ((SharedPreferences) this.extra).getInt("text_color", 0);
                // A stored color of 0 cannot be told apart from no value, so it shows as white
                // like the unset case.
                if (charg == 0) {
                    ((ItemViewHolder) this.holder).title.setTextColor(Color.WHITE);
                } else {
                    ((ItemViewHolder) this.holder).title.setTextColor(((SharedPreferences) this.extra).getInt("text_color", 0));
                }
                ((ItemViewHolder) this.holder).title.setText((CharSequence) this.items.get(i));
                v4.setId(i);
                // Row clicks in mode 1 use code 4.
                v4.setOnClickListener(new ListCellClickListener(this, 4));
                return v4;
            // Mode 0 is mode 1 with the keys key_bg2 and text_color2 and click code 5, so the two
            // previews keep separate settings.
            case 0:
                View v5 = view;
                if (v5 == null) {
                    v5 = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_demo_keyboard, null);

                }
                ItemViewHolder holder1 = new ItemViewHolder();
                this.holder = holder1;
                ((ItemViewHolder) this.holder).title = v5.findViewById(R.id.tv_title);
                ((ItemViewHolder) this.holder).image = v5.findViewById(R.id.iv_key_bg);
                ((ItemViewHolder) this.holder).image.setBackgroundResource(0);
                j = ((SharedPreferences) this.extra).getInt("key_bg2", 0);
                if (j == 0) {
                    ((ItemViewHolder) this.holder).image.setImageResource(R.drawable.key_b1);
                } else {
                    ((ItemViewHolder) this.holder).image.setImageResource(((SharedPreferences) this.extra).getInt("key_bg2", 0));
                }
                charg = ((SharedPreferences) this.extra).getInt("text_color2", 0);
                if (charg == 0) {
                    ((ItemViewHolder) this.holder).title.setTextColor(Color.WHITE);
                } else {
                    ((ItemViewHolder) this.holder).title.setTextColor(((SharedPreferences) this.extra).getInt("text_color2", 0));
                }
                ((ItemViewHolder) this.holder).title.setText((CharSequence) this.items.get(i));
                v5.setId(i);
                v5.setOnClickListener(new ListCellClickListener(this, 5));
                return v5;
            // Any other mode lists strings from items and marks the one equal to the
            // selected_language preference; when that preference is missing, the entry "LANG 1"
            // gets the mark. Row clicks use code 9.
            default:
                View v6 = view;
                if (v6 == null) {
                    v6 = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_languages_selected, null);

                }
                this.holder = new ItemViewHolder();
                ((ItemViewHolder) this.holder).title = v6.findViewById(R.id.tv_title);
                ((ItemViewHolder) this.holder).image = v6.findViewById(R.id.iv_lang_selected);
                ((ItemViewHolder) this.holder).title.setText((CharSequence) this.items.get(i));
                v6.setId(i);
                // Only one row matches at a time as long as items holds no duplicates; duplicates
                // all show the select icon.
                if (((SharedPreferences) this.extra).getString("selected_language", "LANG 1").equals(this.items.get(i))) {
                    ((ItemViewHolder) this.holder).image.setImageResource(R.mipmap.iv_r_select);
                } else {
                    ((ItemViewHolder) this.holder).image.setImageResource(R.mipmap.iv_r_unselect);
                }
                v6.setOnClickListener(new ListCellClickListener(this, 9));
                return v6;
        }

    }
}
