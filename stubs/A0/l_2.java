// Stand-in for libGDX's SpriteBatch: A begin, I setProjectionMatrix, o draw, e() dispose.
package A0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

public class l_2 extends SpriteBatch {
    public void A() { begin(); }

    public void I(Matrix4 projection) { setProjectionMatrix(projection); }

    public void o(Texture texture, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
        draw(texture, x, y, srcX, srcY, srcWidth, srcHeight);
    }

    public void e() { dispose(); }
}
