/*
 * Shows a list of font names in a RecyclerView and renders each row in that font's own typeface
 * through StringUtilities.getTypeFace. A tap on a row passes the row's position to the
 * FontSelectListener given at construction. The adapter keeps no selection state of its own.
 */
package com.peltafen.borderlightwallpaper.borderlight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

    private final List<String> mFont;
    private final Context mContext;

    private final FontSelectListener mListener;

    public FontAdapter(Context context, List<String> font, FontSelectListener listener) {
        mFont = font;
        mContext = context;
        mListener = listener;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_font_itemview, parent, false);
        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(FontHolder fontHolder, final int position) {
        // Only the typeface is set for each row. The font name itself is not written into the
        // TextView here.
        fontHolder.initView(mFont.get(position));
        fontHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the position captured when the row was bound, which is the index into
                // the list passed to the constructor.
                mListener.onFontSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFont.size();
    }

    /**
     * The holder is non-static so initView can reach the adapter's context.
     */
    public class FontHolder extends RecyclerView.ViewHolder {

        private TextView mFontTextView;

        FontHolder(View itemView) {
            super(itemView);

            mFontTextView = itemView.findViewById(R.id.viewFontText);
        }

        void initView(String fontName) {
            mFontTextView.setTypeface(StringUtilities.getTypeFace(mContext, fontName));
        }
    }

    public interface FontSelectListener {
        void onFontSelected(int position);
    }
}
