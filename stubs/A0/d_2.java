// Stand-in for libGDX's GlyphLayout, measuring a text in a font.
package A0;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class d_2 extends GlyphLayout {
    public d_2(BitmapFont font, CharSequence text) { super(font, text); }
}
