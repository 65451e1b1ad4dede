package com.pririlix.sheshidu.Utils.funofplaying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.LinkedList;
import java.util.List;

/**
 * Supplies a BarrageView: items added here wait in a queue, and the view takes them one by one,
 * inflating getItemLayout(item) and binding it through the holder made by onCreateViewHolder.
 */
public abstract class BarrageAdapter<T> {

    private final LinkedList<T> queue = new LinkedList<>();
    private final AdapterListener<T> adapterListener;
    protected final Context mContext;
    private BarrageView barrageView;

    /** Told when a shown barrage is tapped (when the view's options allow clicks). */
    public interface AdapterListener<T> {
        void onItemClick(BarrageViewHolder<T> holder, T item);
    }

    public BarrageAdapter(AdapterListener<T> adapterListener, Context context) {
        this.adapterListener = adapterListener;
        this.mContext = context;
    }

    @LayoutRes
    public abstract int getItemLayout(T t);

    protected abstract BarrageViewHolder<T> onCreateViewHolder(View root, int type, T item);

    void attach(BarrageView view) {
        this.barrageView = view;
    }

    public void add(T item) {
        queue.add(item);
        if (barrageView != null) {
            barrageView.onItemsAdded();
        }
    }

    public void addList(List<T> items) {
        queue.addAll(items);
        if (barrageView != null) {
            barrageView.onItemsAdded();
        }
    }

    boolean hasNext() {
        return !queue.isEmpty();
    }

    T peek() {
        return queue.peekFirst();
    }

    T next() {
        return queue.pollFirst();
    }

    void requeue(T item) {
        queue.addLast(item);
    }

    void destroy() {
        queue.clear();
        barrageView = null;
    }

    BarrageViewHolder<T> createAndBind(ViewGroup parent, final T item) {
        int layout = getItemLayout(item);
        View root = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        final BarrageViewHolder<T> holder = onCreateViewHolder(root, layout, item);
        holder.item = item;
        holder.onBind(item);
        return holder;
    }

    void performClick(BarrageViewHolder<T> holder) {
        if (adapterListener != null) {
            adapterListener.onItemClick(holder, holder.item);
        }
    }

    /** Holds the view of one barrage and binds an item to it. */
    public abstract static class BarrageViewHolder<T> {
        public final View itemView;
        T item;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public T getItem() {
            return item;
        }

        protected abstract void onBind(T data);
    }
}
