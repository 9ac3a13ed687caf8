// Stand-in for libGDX's Color: built from an RGBA8888 int; e is white.
package z0;

import com.badlogic.gdx.graphics.Color;

public class b_2 extends Color {
    public static final Color e = Color.WHITE;

    public b_2(int rgba8888) { super(rgba8888); }
}
