// Stand-in for libGDX's ShapeRenderer: e() dispose.
package N0;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class o_2 extends ShapeRenderer {
    public void e() { dispose(); }
}
