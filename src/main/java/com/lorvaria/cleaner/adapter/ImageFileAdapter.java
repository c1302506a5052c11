/*
 * Holds its own copy of a file list and binds each row as a name and size line or as a Glide
 * thumbnail. It keeps a selected flag on each file. Check boxes, selectAll, unselectAll and
 * deleteSelected all end by telling the listener whether every file is now selected.
 */
package com.lorvaria.cleaner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.model.ImageFileInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.FileSizeFormatter;

/**
 * 微信文件: 图片、视频、表情为网格缩略图, 文件和语音 (类型 3, 5) 为列表; 可选择并删除
 */
public class ImageFileAdapter extends RecyclerView.Adapter<ImageFileAdapter.Holder> {

    public interface OnSelectChangeListener {
        void onSelectChanged(boolean selectAll);
    }

    private final Context context;
    private final boolean list;
    private final List<ImageFileInfo> data = new ArrayList<>();
    private OnSelectChangeListener listener;

    public ImageFileAdapter(Context context, int type) {
        this.context = context;
        this.list = type == 3 || type == 5;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the files, so later changes to the caller's list do not reach the adapter.
     */
    public void setData(List<ImageFileInfo> files) {
        data.clear();
        data.addAll(files);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Builds a new list on each call by scanning all files in order.
     */
    public List<ImageFileInfo> getSelectedList() {
        List<ImageFileInfo> selected = new ArrayList<>();
        for (ImageFileInfo info : data) {
            if (info.isSelected()) {
                selected.add(info);
            }
        }
        return selected;
    }

    /**
     * 删除选中的文件, 并从列表中移除
     */
    public void deleteSelected() {
        Iterator<ImageFileInfo> iterator = data.iterator();
        while (iterator.hasNext()) {
            ImageFileInfo info = iterator.next();
            if (info.isSelected()) {
                // The delete result is not checked, so a file leaves the list even if it stays on
                // disk.
                info.getFile().delete();
                // Removing through the iterator avoids a ConcurrentModificationException from the
                // loop.
                iterator.remove();
            }
        }
        notifyDataSetChanged();
        // After this the listener always gets false: the remaining files are unselected, and an
        // emptied list also counts as false.
        notifySelection();
    }

    public void selectAll() {
        setAllSelected(true);
    }

    public void unselectAll() {
        setAllSelected(false);
    }

    private void setAllSelected(boolean selected) {
        for (ImageFileInfo info : data) {
            info.setSelected(selected);
        }
        notifyDataSetChanged();
        notifySelection();
    }

    private void notifySelection() {
        if (listener != null) {
            // Example: with 4 files, 4 selected gives true, 3 selected gives false, and 0 files
            // gives false.
            listener.onSelectChanged(!data.isEmpty() && getSelectedList().size() == data.size());
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = list ? R.layout.item_wechat_file_list : R.layout.item_wechat_file_grid;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageFileInfo info = data.get(position);
        // The branch follows whether the inflated row has a tv_file_name view, not the list flag;
        // rows without it show a thumbnail.
        if (holder.name != null) {
            holder.name.setText(info.getFile().getName());
            holder.size.setText(FileSizeFormatter.formatSize(info.getFile().length()));
        } else {
            Glide.with(context).load(info.getFile()).centerCrop().into(holder.image);
        }
        // Drops the old listener first, so setting the recycled box's state does not write into
        // the file bound before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(info.isSelected());
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            info.setSelected(checked);
            notifySelection();
        });
    }

    /**
     * A field is null where the inflated layout lacks that id.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView size;
        final CheckBox check;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_file);
            name = view.findViewById(R.id.tv_file_name);
            size = view.findViewById(R.id.tv_file_size);
            check = view.findViewById(R.id.cb_file);
        }
    }
}
