/*
 * Builds its children from a TagAdapter. setAdapter registers the layout as the adapter's data
 * listener and rebuilds at once, and each notifyDataChanged removes all tags and asks getView for
 * every item again. Each tag reports its position through the click and long-press listeners set
 * here. The listeners are read when the event fires, so they can be set before or after the
 * adapter. The line limit is passed down to FlowLayout, which hides tags past it.
 */
package com.pririlix.sheshidu.Utils.SearchUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flowing tags (search history, topics) made by a TagAdapter. A tap on a tag reports its position,
 * a long press offers it for deletion. While the limit is on (the default) only the first
 * LIMIT_LINES lines show; setLimit(false) shows all of them.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private static final int LIMIT_LINES = 2;

    private TagAdapter tagAdapter;
    private boolean limit = true;
    private OnTagClickListener onTagClickListener;
    private OnLongClickListener onLongClickListener;

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Applies the default limit at construction, matching limit = true.
        setMaxLines(LIMIT_LINES);
    }

    /**
     * Expects a non-null adapter, since its listener is set before the null check in
     * changeAdapter.
     */
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
        // Turning the limit off uses Integer.MAX_VALUE, so in practice no tag is cut off.
        setMaxLines(limit ? LIMIT_LINES : Integer.MAX_VALUE);
    }

    public boolean isLimit() {
        return limit;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old tags are removed first, so a rebuild never duplicates them; with no adapter the
        // layout stays empty.
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            // Captured per tag, so each handler reports the index its tag was built with.
            final int position = i;
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            tagView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongClickListener != null) {
                        onLongClickListener.onLongClick(tagView, position);
                        // The long press is consumed only when a listener handles it; otherwise
                        // the view treats the press as usual.
                        return true;
                    }
                    return false;
                }
            });
            addView(tagView);
        }
    }
}
