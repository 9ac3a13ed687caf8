// Stand-in for libGDX's Vector2 under its short name.
package P0;

import com.badlogic.gdx.math.Vector2;

public class m_2 extends Vector2 {
    public m_2(float x, float y) { super(x, y); }
}
