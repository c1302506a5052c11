/*
 * Shows hot cities as name items and reports taps on cities that are not yet selected. setCities
 * replaces the list and redraws every row. bindHolder styles each row from its position and the
 * CityInfo selected flag. Its click handler either shows a toast for an already-selected city or
 * passes the position and name to the listener set by setOnItemClickListener, and every tap is
 * reported to the analytics tracker.
 */
package com.dalvodex.citylib.citymanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvodex.citylib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHolder;
import unnamed.CityInfo;
import unnamed.ToastHelper;

public class CityHotAdapter extends RecyclerView.Adapter<CityHotAdapter.HotCityViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before setCities; setCities stores the caller's list
     * reference, not a copy.
     */
    private List<CityInfo> cities = new ArrayList<>();
    private Boolean selectable = false;
    private OnHotCityClickListener clickListener;


    @Override
    public void onBindViewHolder(@NonNull HotCityViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public HotCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnHotCityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    public HotCityViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = layoutInflater.inflate(R.layout.item_cityname, parent, false);
        return new HotCityViewHolder(view);
    }

    public void bindHolder(@NonNull HotCityViewHolder holder, int position) {
        CityInfo city = cities.get(position);
        holder.cityName.setText(city.getCityName());

        // Row 0 shows the location icon and gets the same stroke background as a selected city.
        // A recycled view loses both on other rows.
        if (position == 0) {
            holder.locationIcon.setVisibility(View.VISIBLE);
            holder.itemRoot.setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
        } else {
            holder.locationIcon.setVisibility(View.GONE);
            holder.itemRoot.setBackgroundResource(0);
        }
        // Runs after the position branch, so a selected city on a row past 0 keeps the stroke that
        // the else branch just cleared.
        if (city.isSelected()) {
            holder.itemRoot.setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
        }
        // The listener captures position and city at bind time; each bind of a recycled view
        // replaces the previous listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A selected city gets a toast and an early return, so the listener never fires
                // for it, but the tap is still tracked before returning.
                if (city.isSelected()) {
                    ToastHelper.show(AppHolder.getInstance().getApplication(), "当前城市已存在");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With no listener set, taps on unselected cities are only tracked.
                if (clickListener != null) {
                    clickListener.onCityClick(position, city.getCityName());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, with no per-item diffing or change animations.
     */
    public void setCities(List<CityInfo> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    /**
     * Looks up the three child views once per inflated row so that binding does not repeat
     * findViewById.
     */
    class HotCityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;
        private ImageView locationIcon;
        private LinearLayout itemRoot;

        public HotCityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.tv_cityName);
            locationIcon = itemView.findViewById(R.id.iv_location);
            itemRoot = itemView.findViewById(R.id.item_root);
        }
    }

    /**
     * Receives the adapter position and name of a tapped city that was not selected.
     */
    public interface OnHotCityClickListener {
        void onCityClick(int position, String cityName);
    }
}
