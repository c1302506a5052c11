/*
 * Shows search results as one line per CityInfo, joining city, district and province with hyphens,
 * and reports taps with the province. setCities replaces the list and redraws every row.
 * bindHolder sets the text and a click listener that forwards the position and province to
 * OnSearchClickListener, then tracks the tap.
 */
package com.dalvodex.citylib.citymanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvodex.citylib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityInfo;

public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.SearchViewHolder> {

    /**
     * Starts empty so getItemCount is 0 until setCities supplies results.
     */
    private List<CityInfo> cities = new ArrayList<>();
    private OnSearchClickListener clickListener;
    private SearchViewHolder lastHolder;

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnSearchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    public SearchViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflates item_search_city_prov without attaching it, since RecyclerView adds the view
        // itself.
        View view = layoutInflater.inflate(R.layout.item_search_city_prov, parent, false);
        return new SearchViewHolder(view);
    }

    public void bindHolder(@NonNull SearchViewHolder holder, int position) {
        CityInfo city = cities.get(position);
        // String concatenation prints a null part as "null"; city "X", null district and province
        // "Z" give "X-null-Z".
        holder.cityName.setText(city.getCityName() + "-" + city.getDistrict() + "-" + city.getProvince());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener gets the province, not the city name shown first in the row;
                    // with no listener the tap is only tracked.
                    clickListener.onCityClick(position, city.getProvince());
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
     * Stores the caller's list reference and rebinds all rows, so each new search replaces the
     * previous results.
     */
    public void setCities(List<CityInfo> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        private TextView cityName;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.tv_cityName);
        }
    }

    public interface OnSearchClickListener {
        void onCityClick(int position, String province);
    }
}
