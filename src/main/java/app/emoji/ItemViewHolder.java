/*
 * Plain holder for one image and one title view per row.
 */
package app.emoji;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView image;
    public TextView title;
}
