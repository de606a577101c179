/*
 * Shows a list of categories as rows whose text is the category name and whose background is the
 * category color, and reports a tapped row's Category to the listener given at construction. The
 * activity passed in serves as the Context for inflating rows. onCreateViewHolder builds a
 * CategoryViewHolder for each row view, and onBindViewHolder fills it and attaches the click
 * handler. The list is read on every bind and count query, so changes to it show only after the
 * adapter is notified.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltafen.borderlightwallpaper.R;

import java.util.List;

import com.peltafen.borderlightwallpaper.imagewallpaper.model.Category;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Held as given, not copied; getItemCount and every bind read this same list.
     */
    private List<Category> categories;
    private Context context;

    private OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category);
    }

    public CategoryAdapter(Activity activity, List<Category> categories, OnCategoryClickListener listener) {
        this.categories = categories;
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.bind(categories.get(position));

        // The click handler is set again on every bind, so a recycled row view reports the
        // category at its new position rather than the one it first showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClick(categories.get(position));
            }
        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false gives the row its layout parameters from the
        // RecyclerView, which then attaches the view itself.
        return new CategoryViewHolder(inflater.inflate(R.layout.wall_layout_category_itemview, parent, false));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout colorLayout;
        private TextView categoryText;

        public CategoryViewHolder(View view) {
            super(view);

            colorLayout = view.findViewById(R.id.viewColorLayout);
            categoryText = view.findViewById(R.id.viewCategoryText);
        }

        public void bind(Category category) {
            categoryText.setText(category.getName());
            // getColor must return a packed ARGB color value, because setBackgroundColor takes a
            // color and not a resource id.
            colorLayout.setBackgroundColor(category.getColor());
        }
    }
}
