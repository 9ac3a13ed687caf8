// Stand-in for libGDX's ScrollPane: V0 setFadeScrollBars.
package U0;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class j_2 extends ScrollPane {
    public j_2(Actor widget) { super(widget); }

    public void V0(boolean fadeScrollBars) { setFadeScrollBars(fadeScrollBars); }
}
