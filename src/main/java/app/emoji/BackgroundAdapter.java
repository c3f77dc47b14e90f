/*
 * Supplies a RecyclerView with one image per entry of images, each entry a drawable resource id,
 * inflating rows from backstorelistview and wiring every image to a shared ListCellClickListener
 * with code 1.
 */
package app.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.handlers.ListCellClickListener;
import androidx.recyclerview.widget.RecyclerView;

import com.brinelia.keyboard.R;

import java.util.ArrayList;

public final class BackgroundAdapter extends RecyclerView.Adapter {

    public final Context context;
    public SharedPreferences.Editor editor;
    public final ArrayList images;

    public BackgroundAdapter(Context context, ArrayList arrayList) {
        this.images = arrayList;
        this.context = context;
    }

    public final int getItemCount() {
        return this.images.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        this.editor = this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
        // The position doubles as the view id, so a click handler that receives only the view can
        // tell which row was tapped.
        holder.image.setId(i);
        // Entries must be Integer resource ids; anything else fails this unboxing cast with a
        // ClassCastException.
        int imageResource = (Integer) this.images.get(i);
        holder.image.setImageResource(imageResource);
        holder.image.setVisibility(View.VISIBLE);
        holder.image.setOnClickListener(new ListCellClickListener(this, 1));

    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.backstorelistview, viewGroup, false));
    }
}
