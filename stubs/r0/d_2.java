// Stand-in for libGDX's AssetManager: T isLoaded, a0 unload, b0 update.
package r0;

import com.badlogic.gdx.assets.AssetManager;

public class d_2 extends AssetManager {
    public boolean T(String fileName) { return isLoaded(fileName); }

    public void a0(String fileName) { unload(fileName); }

    public boolean b0() { return update(); }
}
