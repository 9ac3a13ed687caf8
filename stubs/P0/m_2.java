// Stand-in for libGDX's Vector2: e(x, y) set.
package P0;

import com.badlogic.gdx.math.Vector2;

public class m_2 extends Vector2 {
    public m_2(float x, float y) { super(x, y); }

    public Vector2 e(float x, float y) { return set(x, y); }
}
