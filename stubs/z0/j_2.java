// Stand-in for libGDX's OrthographicCamera.
package z0;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class j_2 extends OrthographicCamera {
}
