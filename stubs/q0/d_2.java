// Stand-in for libGDX's ApplicationAdapter under its short name: B() create, e0() render,
// e() dispose. The desktop start forwards the backend's create, render and dispose to these.
package q0;

import com.badlogic.gdx.ApplicationAdapter;

public abstract class d_2 extends ApplicationAdapter {
    public void B() { }

    public void e0() { }

    public void e() { }
}
