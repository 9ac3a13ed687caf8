// Stand-in for libGDX's Texture: V getWidth, S getHeight, J setFilter, U() its texture data,
// e() dispose; b_2 is TextureFilter.
package z0;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

public class m_2 extends Texture {
    public m_2(FileHandle file) { super(file); }

    public int V() { return getWidth(); }

    public int S() { return getHeight(); }

    public void J(TextureFilter minFilter, TextureFilter magFilter) { setFilter(minFilter, magFilter); }

    public Data U() { return new Data(getTextureData()); }

    public void e() { dispose(); }

    public static class b_2 {
        public static final TextureFilter Linear = TextureFilter.Linear;
    }

    /** The texture's data: b isPrepared, a prepare, e consumePixmap. */
    public static class Data {
        private final TextureData data;

        Data(TextureData data) { this.data = data; }

        public boolean b() { return data.isPrepared(); }

        public void a() { data.prepare(); }

        public k_2 e() { return new k_2(data.consumePixmap()); }
    }
}
