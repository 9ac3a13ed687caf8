// Stand-in for libGDX's Sprite: v/q width and height, w/x position, r/s origin, G setPosition,
// H setRotation, E setOrigin, o draw.
package A0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class k_2 extends Sprite {
    public k_2(Texture texture) { super(texture); }

    public k_2(Texture texture, int srcX, int srcY, int srcWidth, int srcHeight) { super(texture, srcX, srcY, srcWidth, srcHeight); }

    public float v() { return getWidth(); }

    public float q() { return getHeight(); }

    public float w() { return getX(); }

    public float x() { return getY(); }

    public float r() { return getOriginX(); }

    public float s() { return getOriginY(); }

    public void G(float x, float y) { setPosition(x, y); }

    public void H(float degrees) { setRotation(degrees); }

    public void E(float originX, float originY) { setOrigin(originX, originY); }

    public void o(Batch batch) { draw(batch); }
}
