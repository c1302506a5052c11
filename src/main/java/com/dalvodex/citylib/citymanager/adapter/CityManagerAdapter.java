/*
 * Lists the user's saved cities and switches every row between two modes through setEditMode. When
 * editMode is true, rows show temperature and weather. When it is false, rows show delete, select
 * and set-reminder controls, except that row 0 hides delete and select. Row 0 is also drawn with
 * the location icon and a second line of area text. Deleting goes through CityController and posts
 * CityDeletedEvent on success. Set-reminder marks one city as reminded, flags the adapter as
 * edited and notifies the selected-listener. Callers read results back through getCities and
 * isEdited.
 */
package com.dalvodex.citylib.citymanager.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvodex.citylib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHolder;
import unnamed.CityController;
import unnamed.CityDeletedEvent;
import unnamed.CityInfo;
import unnamed.EventDispatcher;

public class CityManagerAdapter extends RecyclerView.Adapter<CityManagerAdapter.ManagerViewHolder> {

    /**
     * Holds the first holder ever bound; later binds leave it unchanged.
     */
    private ManagerViewHolder cachedHolder;
    private List<CityInfo> cities = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * True by default, so rows first show weather rather than the delete and reminder controls.
     */
    private Boolean editMode = true;
    /**
     * Becomes true after any set-reminder tap and never resets; exposed through isEdited.
     */
    private Boolean edited = false;
    private OnItemSelectedListener itemSelectedListener;

    @Override
    public void onBindViewHolder(@NonNull ManagerViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public ManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public ManagerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_citys_manager, parent, false);
        return new ManagerViewHolder(view);
    }

    public void bindHolder(@NonNull ManagerViewHolder holder, int position) {
        if (cachedHolder == null) {
            cachedHolder = holder;
        }
        CityInfo city = cities.get(position);

        // Row 0 prefers the road as main text with the city name below it. TextUtils.isEmpty
        // treats both null and "" as missing, and then it falls back to city name over district.
        if (position == 0) {
            String road = city.getRoad();
            if (!TextUtils.isEmpty(road)) {
                holder.address.setText(road);
                holder.area.setText(city.getCityName());
            } else {
                holder.address.setText(city.getCityName());
                holder.area.setText(city.getDistrict());
            }

            holder.area.setVisibility(View.VISIBLE);
            holder.locationIcon.setVisibility(View.VISIBLE);
        } else {
            // Other rows show only the city name, and hide area, reminder label and location icon
            // so a recycled row-0 view does not carry them over.
            holder.address.setText(city.getCityName());
            holder.area.setVisibility(View.GONE);
            holder.remind.setVisibility(View.GONE);
            holder.locationIcon.setVisibility(View.GONE);
        }
        // In editMode every row shows weather and hides every managing control.
        if (editMode) {
            holder.temperature.setVisibility(View.VISIBLE);
            holder.weatherIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.setRemind.setVisibility(View.GONE);
            holder.selectIcon.setVisibility(View.GONE);
        } else {
            // Row 0 sets delete and select to INVISIBLE rather than GONE: they cannot be tapped,
            // yet they keep their space in the row.
            if (position == 0) {
                holder.remind.setVisibility(View.VISIBLE);
                holder.temperature.setVisibility(View.GONE);
                holder.weatherIcon.setVisibility(View.GONE);
                holder.remind.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.INVISIBLE);
                holder.selectIcon.setVisibility(View.INVISIBLE);
                holder.setRemind.setVisibility(View.VISIBLE);
            } else {
                holder.remind.setVisibility(View.GONE);
                holder.temperature.setVisibility(View.GONE);
                holder.weatherIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.setRemind.setVisibility(View.VISIBLE);
                holder.selectIcon.setVisibility(View.VISIBLE);
            }
        }
        // Runs after the mode branch, so a missing min, max or weather hides temperature and icon
        // in either mode; with min 12 and max 20 the text reads "12℃ / 20℃".
        if (city.getMinTemperature() == null
                || city.getMaxTemperature() == null
                || city.getWeather() == null) {
            holder.temperature.setVisibility(View.GONE);
            holder.weatherIcon.setVisibility(View.GONE);
        } else {
            holder.temperature.setText(String.format("%s℃ / %s℃", city.getMinTemperature(), city.getMaxTemperature()));

        }

        // Row taps reach the listener only in editMode; otherwise they are only tracked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    if (editMode) {
                        itemClickListener.onItemClick(position);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Deletion goes through CityController with a callback. The row leaves the list
                // only on success, and onError does nothing, so a failed delete keeps the row.
                CityController.getInstance(AppHolder.getInstance().getApplication()).deleteCityByName(city.getCityName(), new CityController.CityInfoCallback() {
                    @Override
                    public void onSuccess(CityInfo cityInfo) {
                        EventDispatcher.getInstance().post(new CityDeletedEvent());
                        // Removes by the position captured at bind time, then redraws all rows so
                        // later rows rebind with their shifted positions.
                        cities.remove(position);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.setRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                edited = true;
                // Sets the reminder on the tapped index and clears it on every other city, so only
                // one city is reminded afterwards; the selected-listener receives that index.
                for (int i = 0; i < cities.size(); i++) {
                    if (i == position) {
                        cities.get(i).setRemind(true);
                        if (itemSelectedListener != null) {
                            itemSelectedListener.onItemSelected(i);
                        }
                    } else {
                        cities.get(i).setRemind(false);
                    }
                    notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Applied last, so it decides the final state of remind and setRemind. setClickable(false)
        // comes after setOnClickListener, which would otherwise make the view clickable again, so
        // a reminded city's button ignores taps.
        if (city.isRemind()) {
            holder.setRemind.setClickable(false);
            if (editMode) {
                holder.remind.setVisibility(View.VISIBLE);
            }
            holder.setRemind.setText(R.string.text_has_setremind_tip);
            holder.setRemind.setBackgroundResource(R.drawable.corner_16_gradient_ffbdbdbd_ffcccccc);
        } else {
            holder.setRemind.setClickable(true);
            holder.remind.setVisibility(View.GONE);
            holder.setRemind.setText(R.string.text_setremind_tip);
            holder.setRemind.setBackgroundResource(R.drawable.corner_16_gradient_ff218aff_ff17b8ff);
        }
    }

    /**
     * Every bind reads editMode, so the whole list is redrawn.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public Boolean isEdited() {
        return edited;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Stores the caller's list reference; deletions and reminder changes made here act on that
     * same list.
     */
    public void setCities(List<CityInfo> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    /**
     * Returns null rather than an empty list when there are no cities, so callers must check for
     * null; otherwise it returns the live list, including reminder flags changed by taps.
     */
    public List<CityInfo> getCities() {
        if (cities.size() > 0) {
            return cities;
        } else {
            return null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The listener receives the index of the city that was just given the reminder.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener itemClickListener) {
        this.itemSelectedListener = itemClickListener;
    }

    class ManagerViewHolder extends RecyclerView.ViewHolder {
        public TextView address;
        private TextView area;
        private TextView remind;
        private TextView setRemind;
        private ImageView locationIcon;
        private ImageView weatherIcon;
        private ImageView deleteIcon;
        private ImageView selectIcon;
        private TextView temperature;

        public ManagerViewHolder(@NonNull View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.tv_address);
            area = itemView.findViewById(R.id.tv_area);
            remind = itemView.findViewById(R.id.tv_remind);
            setRemind = itemView.findViewById(R.id.tv_setremind);
            locationIcon = itemView.findViewById(R.id.iv_location);
            weatherIcon = itemView.findViewById(R.id.iv_weather);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            selectIcon = itemView.findViewById(R.id.iv_select);
            temperature = itemView.findViewById(R.id.tv_temperature);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
