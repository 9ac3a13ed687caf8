// Stand-in for libGDX's TextButton (a_2 is its TextButtonStyle): v0 setVisible, c1 setStyle,
// H getWidth, W setPosition, S remove, l addListener.
package U0;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class p_2 extends TextButton {
    public p_2(String text, a_2 style) { super(text, style); }

    public void v0(boolean visible) { setVisible(visible); }

    public void c1(a_2 style) { setStyle(style); }

    public float H() { return getWidth(); }

    public void W(float x, float y) { setPosition(x, y); }

    public boolean S() { return remove(); }

    public boolean l(EventListener listener) { return addListener(listener); }

    public static class a_2 extends TextButtonStyle {
    }
}
