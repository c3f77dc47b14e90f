/*
 * Backs a ListView of category names in two layouts chosen by mode. Mode 0 draws each name with
 * update and delete icons whose clicks go to CategoryClickListener; other modes draw a plain title
 * row whose click goes to ListCellClickListener with code 3. The ids and names lists are parallel,
 * so one position in each must describe one category, because listeners read the id by row
 * position. Every mode except 1 replaces the static dbHelper that the click listeners use.
 */
package app.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.handlers.ListCellClickListener;

import com.brinelia.keyboard.R;

import app.data.DatabaseHelper;
import holders.Holder;
import holder.LanguageHolder;
import holders.TitleHolder;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
    /**
     * Static, so every instance and the listeners in this package share it; the latest constructor
     * call in a mode other than 1 decides which helper they use.
     */
    public static DatabaseHelper dbHelper;
    public final Context context;
    public final ArrayList ids;
    public Holder holder;
    public final int mode;
    public final ArrayList names;

    public CategoryAdapter(Context context, ArrayList ids, ArrayList names, int mo) {
        super();
        switch (mo) {

            default:
                this.mode = mo;
                this.context = context;
                this.names = names;
                this.ids = ids;
                dbHelper = new DatabaseHelper(context, 0);
                return;
            // Mode 1 leaves dbHelper as it was, so deletes and renames still rely on a helper made
            // by an earlier instance in another mode.
            case 1:
                this.mode = mo;
                this.context = context;
                this.names = names;
                this.ids = ids;
                return;

        }

    }

    /**
     * Both branches count names, so ids must hold at least as many entries for click lookups to
     * stay in range.
     */
    public final int getCount() {
        switch (mode) {
            case 0:
                return this.names.size();
            default:
                return names.size();

        }
    }

    public final Object getItem(int i) {
        switch (mode) {
            case 0:
                return this.names.get(i);
            default:
                return names.get(i);

        }
    }

    public final long getItemId(int i) {
        switch (mode) {
            case 0:
                return (long) i;
            default:
                return i;
        }
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (mode) {
            case 0:
                View v = view;
                if (v == null) {
                    v = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_add_status, (ViewGroup) null);

                }
                // A fresh holder is built on every call, even for a recycled view, and kept only
                // until the next call overwrites it.
                this.holder = new LanguageHolder(16, 0);
                ((LanguageHolder) this.holder).third = v.findViewById(R.id.tv_title);
                ((LanguageHolder) this.holder).first = v.findViewById(R.id.iv_update);
                ((LanguageHolder) this.holder).second = v.findViewById(R.id.iv_delete);
                ((TextView) ((LanguageHolder) this.holder).third).setText((CharSequence) this.names.get(i));
                // Row id carries position i; the update icon gets action 0 and the delete icon
                // action 1 for that same position.
                v.setId(i);
                ((ImageView) ((LanguageHolder) this.holder).first).setOnClickListener(new CategoryClickListener(this, i, 0));
                ((ImageView) ((LanguageHolder) this.holder).second).setOnClickListener(new CategoryClickListener(this, i, 1));
                return v;

            default:
                View v1 = view;
                if (view == null) {
                    v1 = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_default_msg, (ViewGroup) null);

                }
                this.holder = new TitleHolder(12);
                ((TitleHolder) this.holder).title = v1.findViewById(R.id.tv_title);
                ((TextView) ((TitleHolder) this.holder).title).setText((CharSequence) this.names.get(i));
                v1.setId(i);
                v1.setOnClickListener(new ListCellClickListener(this, 3));
                return v1;

        }


    }
}
