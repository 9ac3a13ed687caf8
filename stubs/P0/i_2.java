// Stand-in for libGDX's Polygon: a(vertices) setVertices.
package P0;

import com.badlogic.gdx.math.Polygon;

public class i_2 extends Polygon {
    public void a(float[] vertices) { setVertices(vertices); }
}
