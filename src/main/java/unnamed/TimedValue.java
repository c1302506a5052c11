/*
 * Holds a string value together with a long time, both fixed at construction.
 */
package unnamed;

public class TimedValue {
	
	private String value;
	private long time;

	public TimedValue(String value, long time) {
		this.value = value;
		this.time = time;
	}
	
	public String getValue() {
		return value;
	}
	
	public long getTime() {
		return time;
	}

}
