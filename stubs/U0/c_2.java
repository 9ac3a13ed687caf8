// Stand-in for libGDX's CheckBox (a_2 is its CheckBoxStyle): c1 setStyle, a1 setChecked,
// W0 isChecked, v0 setVisible, H getWidth, W setPosition, S remove, l addListener.
package U0;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;

public class c_2 extends CheckBox {
    public c_2(String text, a_2 style) { super(text, style); }

    public void c1(a_2 style) { setStyle(style); }

    public void a1(boolean checked) { setChecked(checked); }

    public boolean W0() { return isChecked(); }

    public void v0(boolean visible) { setVisible(visible); }

    public float H() { return getWidth(); }

    public void W(float x, float y) { setPosition(x, y); }

    public boolean S() { return remove(); }

    public boolean l(EventListener listener) { return addListener(listener); }

    public static class a_2 extends CheckBoxStyle {
    }
}
