/*
 * Groups event IDs as string constants. Each value is the digits in its constant's name, and the
 * grouping into threes carries no behaviour.
 */
package unnamed;

public interface EventIds {
    String EVENT_1616 = "1616";
    String EVENT_1617 = "1617";
    String EVENT_1618 = "1618";

    String EVENT_1613 = "1613";
    String EVENT_1614 = "1614";
    String EVENT_1615 = "1615";

    String EVENT_1228 = "1228";
    String EVENT_1229 = "1229";
    String EVENT_1230 = "1230";


    String EVENT_1217 = "1217";
    String EVENT_1218 = "1218";
    String EVENT_1219 = "1219";

}
