package unnamed;

/**
 * Seven-day forecast, paired with the real-time weather on the lock screen.
 */
public class Weather7DayBean {
}
