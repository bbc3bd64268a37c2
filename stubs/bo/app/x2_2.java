// Stand-in for bo.app.x2_2, an internal class of the Braze marketing SDK that the served Braze
// 25.0.0 does not hold. Only its ordering is called (by app.util.sorting.SwitchComparator); the
// stand-in carries no data, so any two compare as equal.
package bo.app;

public class x2_2 {
    public static int b(x2_2 left, x2_2 right) {
        return 0;
    }
}
