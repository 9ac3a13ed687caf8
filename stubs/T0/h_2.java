// Stand-in for libGDX's Stage: N addActor, K act, W draw.
package T0;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class h_2 extends Stage {
    public h_2(Viewport viewport) { super(viewport); }

    public void N(Actor actor) { addActor(actor); }

    public void K() { act(); }

    public void W() { draw(); }
}
