// Stand-in for libGDX's TextureAtlas: e() dispose.
package A0;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class m_2 extends TextureAtlas {
    public m_2(FileHandle packFile) { super(packFile); }

    public void e() { dispose(); }
}
