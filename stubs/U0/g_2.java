// Stand-in for libGDX's Label (a_2 is its LabelStyle): n0 setText, p0 setWrap, f0 pack,
// W setPosition, H getWidth, x getHeight, S remove, m0 setStyle, l0 setAlignment, a0 setWidth.
package U0;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class g_2 extends Label {
    public g_2(CharSequence text, LabelStyle style) { super(text, style); }

    public void n0(CharSequence text) { setText(text); }

    public void p0(boolean wrap) { setWrap(wrap); }

    public void f0() { pack(); }

    public void W(float x, float y) { setPosition(x, y); }

    public float H() { return getWidth(); }

    public float x() { return getHeight(); }

    public boolean S() { return remove(); }

    public void m0(LabelStyle style) { setStyle(style); }

    public void l0(int labelAlign, int lineAlign) { setAlignment(labelAlign, lineAlign); }

    public void a0(float width) { setWidth(width); }

    public static class a_2 extends LabelStyle {
        public a_2(BitmapFont font, Color fontColor) { super(font, fontColor); }
    }
}
