/*
 * Keeps headers and footers in two lists and computes every position and view type on the fly from
 * their sizes and the wrapped adapter's count, so neither adding a view nor changing the inner
 * data needs a stored mapping. Change events from the wrapped adapter are forwarded with positions
 * shifted by the header count. Header and footer holders reuse the given views and are never
 * bound. Grid span sizes are adjusted when the adapter is attached to a list.
 */
package com.pririlix.sheshidu.chat.emojis.recycler.wrap;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter to put fixed header views before its items and footer views after them.
 * Positions seen by the list therefore run headers first; RecyclerViewUtil maps them back to the
 * wrapped adapter's positions. In a grid the headers and footers take a whole row.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class WrapRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View types for header i and footer j are these bases plus the index, so footer 0 is
    // 20000000; the wrapped adapter's own types pass through unchanged.
    private static final int TYPE_HEADER_BASE = 10000000;
    private static final int TYPE_FOOTER_BASE = 20000000;

    private final RecyclerView.Adapter adapter;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public WrapRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Forwarding keeps the list in step with the wrapped data. Range changes, inserts and
        // removals are shifted by headers.size(), so with 2 headers an insert at 3 is reported at
        // 5, while moves fall back to a full refresh.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // A full refresh, because every later position shifts by one.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        // For example, 1 header, 30 items and 1 footer give 32.
        return headers.size() + adapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_BASE + position;
        }
        int inner = position - headers.size();
        if (inner < adapter.getItemCount()) {
            return adapter.getItemViewType(inner);
        }
        // In that example, position 31 gives inner 30, which is past the 30 items, so the type is
        // 20000000 + 30 - 30 = 20000000, footer 0.
        return TYPE_FOOTER_BASE + inner - adapter.getItemCount();
    }

    private boolean isFixed(int viewType) {
        // Covers every header type and every footer type in use, which lie between the header base
        // and the footer base plus the footer count.
        return viewType >= TYPE_HEADER_BASE && viewType < TYPE_FOOTER_BASE + footers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footers.size()) {
            return new FixedViewHolder(footers.get(viewType - TYPE_FOOTER_BASE));
        }
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
            return new FixedViewHolder(headers.get(viewType - TYPE_HEADER_BASE));
        }
        // Any other type belongs to the wrapped adapter, which builds its own holder.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders already show their views, so only positions inside the wrapped
        // range are bound, shifted back by the header count.
        int inner = position - headers.size();
        if (inner >= 0 && inner < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Passed on first so the wrapped adapter's own attach handling still runs.
        adapter.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            // The previous lookup is captured before it is replaced, so the new lookup delegates
            // to it instead of calling itself.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixed(getItemViewType(position))) {
                        // A header or footer takes the whole row, e.g. 7 spans in a 7-column grid.
                        return grid.getSpanCount();
                    }
                    // Wrapped items keep the span that the previous lookup gives for their inner
                    // position.
                    return inner.getSpanSize(position - headers.size());
                }
            });
        }
    }

    // Concrete holder for a header or footer view, needed because RecyclerView.ViewHolder is
    // abstract.
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
