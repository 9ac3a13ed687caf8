// Stand-in for libGDX's Skin: C getDrawable, e() dispose.
package U0;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class l_2 extends Skin {
    public l_2(TextureAtlas atlas) { super(atlas); }

    public Drawable C(String name) { return getDrawable(name); }

    public void e() { dispose(); }
}
