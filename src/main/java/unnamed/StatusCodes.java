/*
 * Integer result codes: 0 for success, 1 for failure.
 */
package unnamed;

public class StatusCodes {

    public static final int CODE_SUCCESS = 0;

    public static final int CODE_FAILURE = 1;

}
