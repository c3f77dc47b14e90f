/*
 * Holds a row view for BackgroundAdapter and caches its hor_image_item ImageView once, so each
 * bind skips the lookup.
 */
package app.emoji;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinelia.keyboard.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ImageViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.hor_image_item);
    }

}
