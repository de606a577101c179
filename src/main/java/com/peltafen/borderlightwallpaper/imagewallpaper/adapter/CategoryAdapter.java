/*
 * Shows categories as rows with a title and a picture, and passes a tapped row's category to the
 * listener given at construction. The adapter keeps the caller's list by reference, so the item
 * count and each bound item are read from it at the moment RecyclerView asks. The same Activity
 * serves the layout inflater and Glide.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Declared as a Context but always set from the Activity passed to the constructor. Glide.with
     * ties each image load to that Activity's lifecycle.
     */
    private Context activity;
    private List<Category> categoryList;
    private ItemSelectListener listener;

    public interface ItemSelectListener {
        void onItemSelected(Category category);
    }

    public CategoryAdapter(List<Category> categoryList, Activity activity, ItemSelectListener listener) {
        this.categoryList = categoryList;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View mView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_category_itemview, viewGroup, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.setView(categoryList.get(position));
        // The listener is replaced on every bind, so a recycled row reports its new category. The
        // lambda reads the list at the position this bind received.
        viewHolder.itemView.setOnClickListener(v -> listener.onItemSelected(categoryList.get(position)));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mWallpaperView;
        TextView mWallpaperTitle;

        public ViewHolder(View item) {
            super(item);
            mWallpaperView = item.findViewById(R.id.viewWallpaper);
            mWallpaperTitle = item.findViewById(R.id.tvWallpaperTitle);
        }

        /**
         * Runs on every bind. It overwrites the title and starts a new load into the same
         * ImageView, which replaces any earlier request for that recycled view.
         */
        public void setView(final Category category) {
            mWallpaperTitle.setText(category.getTitle());
            Glide
                    .with(activity)
                    .asBitmap()
                    .load(category.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mWallpaperView);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
