// Stand-in for libGDX's Pixmap: M getPixel, e() dispose. Built as a copy of a consumed pixmap.
package z0;

import com.badlogic.gdx.graphics.Pixmap;

public class k_2 extends Pixmap {
    public k_2(Pixmap source) {
        super(source.getWidth(), source.getHeight(), source.getFormat());
        setBlending(Blending.None);
        drawPixmap(source, 0, 0);
        source.dispose();
    }

    public int M(int x, int y) { return getPixel(x, y); }

    public void e() { dispose(); }
}
