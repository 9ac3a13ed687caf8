/*
 * Describes one FreeType font that an AssetManager builds and holds. The constructor makes sure
 * the manager can load FreeType fonts, then fills a loader parameter with the path, size, colours
 * and a border 1 pixel wide. load is meant to be called repeatedly while the manager loads, and
 * getFont is only usable after loaded has turned true.
 */
package styles;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.assets.AssetManager;

/**
 * A FreeType font generated through the game's asset manager and kept there under cacheName.
 * load queues it once and then polls; loaded turns true once the manager holds it.
 */
public class Font {
    public Boolean loaded = false;
    private Boolean queued = false;
    private final String cacheName;
    private final AssetManager cache;
    private final FreetypeFontLoader.FreeTypeFontLoaderParameter parameter = new FreetypeFontLoader.FreeTypeFontLoaderParameter();

    public Font(String path, int size, Color color, Color borderColor, AssetManager cache, String cacheName) {
        this.cache = cache;
        this.cacheName = cacheName;
        // Loaders are registered only when the manager has none for generators, so later fonts
        // sharing the manager reuse them.
        if (cache.getLoader(FreeTypeFontGenerator.class) == null) {
            InternalFileHandleResolver resolver = new InternalFileHandleResolver();
            cache.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
            // This BitmapFont loader is tied to the ".ttf" suffix, so it only applies when
            // cacheName ends in ".ttf".
            cache.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
        }
        parameter.fontFileName = path;
        parameter.fontParameters.size = size;
        parameter.fontParameters.color = color;
        parameter.fontParameters.borderColor = borderColor;
        parameter.fontParameters.borderWidth = 1;
    }

    /**
     * Calling load does not advance the manager. loaded only reflects progress made by whatever
     * code calls update on it.
     */
    public void load(AssetManager cache) {
        if (queued.equals(false)) {
            cache.load(cacheName, BitmapFont.class, parameter);
            queued = true;
        }
        loaded = cache.isLoaded(cacheName);
    }

    /**
     * AssetManager.get throws when the asset is not loaded, so call this only after loaded is
     * true.
     */
    public BitmapFont getFont() {
        return cache.get(cacheName, BitmapFont.class);
    }
}
