/*
 * Lists regions as name items and reports a tap with the most specific name a CityInfo holds. The
 * label and the click both use the same order: city name, then district, then province. So the
 * name passed to OnProvClickListener matches what the row shows. setCities replaces the list and
 * redraws it. The selected flag only controls the background stroke, and the location icon is
 * looked up but never changed here.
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

import unnamed.CityInfo;

public class CityProvAdapter extends RecyclerView.Adapter<CityProvAdapter.ProvViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before setCities is called.
     */
    private List<CityInfo> cities = new ArrayList<>();
    private Boolean selectable = false;
    private OnProvClickListener clickListener;


    @Override
    public void onBindViewHolder(@NonNull ProvViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public ProvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnProvClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    public ProvViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Reuses the same item_cityname row layout as the hot-city list.
        View view = layoutInflater.inflate(R.layout.item_cityname, parent, false);
        return new ProvViewHolder(view);
    }

    public void bindHolder(@NonNull ProvViewHolder holder, int position) {
        CityInfo city = cities.get(position);
        // Only selected items have the stroke background.
        if (city.isSelected()) {
            holder.itemRoot.setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
        } else {
            holder.itemRoot.setBackgroundResource(0);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no city name but a district, the listener gets the district; with only a
                // province, the province; with none of the three, nothing is called but the tap is
                // still tracked.
                if (clickListener != null) {
                    if (city.getCityName() != null) {
                        clickListener.onCityClick(position, city.getCityName());
                    } else {
                        if (city.getDistrict() != null) {
                            clickListener.onCityClick(position, city.getDistrict());
                        } else {
                            if (city.getProvince() != null) {
                                clickListener.onCityClick(position, city.getProvince());
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same fallback order as the click handler above, so the shown name and the reported name
        // agree.
        if (city.getCityName() != null) {
            holder.cityName.setText(city.getCityName());
        } else {
            if (city.getDistrict() != null) {
                holder.cityName.setText(city.getDistrict());
            } else {
                if (city.getProvince() != null) {
                    holder.cityName.setText(city.getProvince());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Stores the caller's list reference and rebinds every row.
     */
    public void setCities(List<CityInfo> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per inflated row; locationIcon is stored but not used in
     * binding.
     */
    class ProvViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;
        private ImageView locationIcon;
        private LinearLayout itemRoot;

        public ProvViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.tv_cityName);
            locationIcon = itemView.findViewById(R.id.iv_location);
            itemRoot = itemView.findViewById(R.id.item_root);
        }
    }

    /**
     * The second argument carries whichever of city name, district or province the fallback chose.
     */
    public interface OnProvClickListener {
        void onCityClick(int position, String province);
    }
}
