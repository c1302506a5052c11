/*
 * Shows one category of scanned image files in a list or grid and offers selection, size and
 * delete operations to its host. newInstance puts the type and file list into the fragment
 * arguments, and onCreate reads them back. The view is built in onCreateView and filled in
 * onViewCreated. Selection changes reported by the adapter update the all-selected flag, forward
 * it to a hosting CleanDetailActivity and refresh the empty view. The public selection methods go
 * through the adapter and fall back to no-ops or empty results while the adapter is still null.
 */
package com.lorvaria.cleaner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.activity.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.adapter.ImageFileAdapter;
import com.lorvaria.cleaner.model.ImageFileInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ImageFileFragment extends Fragment {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    private int type;
    private ArrayList<ImageFileInfo> imageList;
    private RecyclerView recyclerView;
    private ImageFileAdapter adapter;
    private View emptyView;
    private boolean allSelected;


    public static ImageFileFragment newInstance(int type, ArrayList<ImageFileInfo> list) {
        ImageFileFragment fragment = new ImageFileFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        // The list goes in as a Serializable, so its entries must be serializable for the
        // arguments to be saved and restored.
        args.putSerializable(KEY_DATA, list);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
            // Without arguments, type stays 0, which gives the grid layout, and imageList stays
            // null.
            imageList = (ArrayList<ImageFileInfo>) getArguments().getSerializable(KEY_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_image_file, container, false);
        recyclerView = rootView.findViewById(com.lorvaria.base.R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.emptyView);
        adapter = new ImageFileAdapter(getActivity(), type);
        adapter.setOnSelectChangeListener(new ImageFileAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean selectAll) {
                allSelected = selectAll;
                if(getActivity() != null && getActivity() instanceof CleanDetailActivity) {
                    ((CleanDetailActivity) getActivity()).updateSelection(allSelected);
                }
                // The empty view follows the adapter's current item count here, not the size of
                // the original list.
                if(adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
        // Types 3 and 5 get a single-column list; every other type gets a three-column vertical
        // grid.
        if(type == 3 || type == 5) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        }
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setData(imageList);
        // Relies on imageList from the arguments. An empty list shows the empty view straight
        // away.
        if(imageList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Last value reported by the adapter's listener; false until the first selection change.
     */
    public boolean isAllSelected() {
        return allSelected;
    }
    
    public List<ImageFileInfo> getSelectedFiles() {
        if(adapter != null) {
            return adapter.getSelectedList();
        }
        
        return new ArrayList<>();
    }

    public void deleteSelected() {
        if(adapter != null) {
            // An empty selection only shows a toast and deletes nothing.
            if(adapter.getSelectedList().size() == 0) {
                Toast.makeText(getActivity(), "没有选择任何图片", Toast.LENGTH_SHORT).show();
                return;
            }
            
            adapter.deleteSelected();
            
        }
    }
    
    public long getSelectedSize() {
        long totalSize = 0L;
        if(adapter != null) {
            // Sums File.length() in bytes over the selected entries. Files of 1,024 and 2,048
            // bytes give 3,072, and a file that no longer exists adds 0.
            for (int i = 0; i < adapter.getSelectedList().size(); i++) {
                totalSize += adapter.getSelectedList().get(i).getFile().length();
            }
        }
        return totalSize;
    }

    public void selectAll(boolean allSelected) {
        if(adapter == null) {
            return;
        }
        // true selects every item through the adapter; false clears the selection.
        if(allSelected) {
            adapter.selectAll();
        } else {
            adapter.unselectAll();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These lifecycle overrides forward visibility changes to the analytics helper after the
        // framework call.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
