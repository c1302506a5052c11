/*
 * Mutable wrapper around one int, read with getValue and replaced with setValue.
 */
package unnamed;

//可变的int值包装类
public class IntValueHolder {
  private int value;

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }
  public IntValueHolder(int value) {
    this.value = value;
  }
}
