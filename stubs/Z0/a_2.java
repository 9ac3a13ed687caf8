// Stand-in for libGDX's ExtendViewport: a() updates to the window's size with the camera centred,
// j getWorldWidth, i getWorldHeight, d getCamera.
package Z0;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class a_2 extends ExtendViewport {
    public a_2(float minWorldWidth, float minWorldHeight, Camera camera) { super(minWorldWidth, minWorldHeight, camera); }

    public void a() { update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true); }

    public float j() { return getWorldWidth(); }

    public float i() { return getWorldHeight(); }

    public Camera d() { return getCamera(); }
}
