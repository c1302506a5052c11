/*
 * Single-choice list in which each row is a RadioButton. The adapter, not the buttons, holds the
 * selected position. A click stores that row's position and rebinds every row, so the clicked row
 * shows checked and the rest unchecked.
 */
package com.obraren.debugtools.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.debugtools.R;
import com.obraren.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 单选列表
 */
public class ChangeItemAdapter extends RecyclerView.Adapter<ChangeItemAdapter.Holder> {
    private final List<ExpandItem> items;
    /**
     * Starts at 0, so the first item shows as selected before any click, and resetSelection
     * returns to it.
     */
    private int selectedPosition;

    public ChangeItemAdapter(List<ExpandItem> items) {
        this.items = items;
    }

    public void resetSelection() {
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.radio.setText(items.get(position).getTitle());
        holder.radio.setChecked(position == selectedPosition);
        holder.radio.setOnClickListener(v -> {
            // Reads the holder's position at click time rather than the bound position, which can
            // be out of date after items move.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RadioButton radio;

        Holder(View view) {
            super(view);
            radio = view.findViewById(R.id.rb_item);
        }
    }
}
