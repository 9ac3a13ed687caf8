// Stand-in for libGDX's Container: z0 setFillParent, A0 setActor, W setPosition, R0 padTop,
// S remove.
package U0;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

public class o_2 extends Container<Actor> {
    public void z0(boolean fillParent) { setFillParent(fillParent); }

    public void A0(Actor actor) { setActor(actor); }

    public void W(float x, float y) { setPosition(x, y); }

    public void R0(float padTop) { padTop(padTop); }

    public boolean S() { return remove(); }
}
