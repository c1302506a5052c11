/*
 * Base adapter that routes holder creation and binding to two abstract hooks and takes its item
 * count from the stored list.
 */
package com.lorvaria.base.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list that the caller owns: setData keeps the list itself and redraws.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> data;

    public abstract RecyclerView.ViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindItemHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i);

    /**
     * RecyclerView uses these ids only after setHasStableIds(true); the default NO_ID gives no
     * stable identity.
     */
    public long getItemStableId(int i) {
        return RecyclerView.NO_ID;
    }

    /**
     * Every call redraws all rows, since no change range is known.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return getItemStableId(position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set, or was set to null, counts as zero rows.
        return data == null ? 0 : data.size();
    }
}
