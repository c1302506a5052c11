package com.oppo.wallpaper.model.bean;

/**
 * Real-time weather: temperature, the weather's text and its skycon type (CLEAR_DAY, RAIN ...).
 */
public class RealTimeBean {
    /**
     * Public fields, null until filled; temperature is kept as text.
     */
    public String temperature;
    public String skycon;
    public String skyconType;
}
