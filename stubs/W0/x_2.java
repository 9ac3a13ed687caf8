// Stand-in for libGDX's NumberUtils (a final class, so this one hands on without extending it):
// a(value) is floatToIntBits.
package W0;

import com.badlogic.gdx.utils.NumberUtils;

public class x_2 {
    public static int a(float value) { return NumberUtils.floatToIntBits(value); }
}
