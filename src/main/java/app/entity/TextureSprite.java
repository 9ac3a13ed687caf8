/*
 * Loads a texture from an internal asset path with linear filtering and draws it at a pixel
 * position. Only the second constructor stores a vertex array; with the first, getVertices returns
 * null.
 */
package app.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextureSprite {
    private Texture texture;
    private float[] vertices;

    public TextureSprite(String path){
        texture = new Texture(Gdx.files.internal(path));
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
    }

    public void draw(SpriteBatch batch, int x, int y){
        // The source rectangle starts at texel 0,0 and spans the whole texture, so the texture is
        // drawn at its native size.
        batch.draw(texture, x, y,0,0,texture.getWidth(),texture.getHeight());
    }

    public Texture getTexture() {
        return texture;
    }

    public float[] getVertices() {
        return vertices;
    }

    public TextureSprite(String path,  float[] vertices){
        texture = new Texture(Gdx.files.internal(path));
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        this.vertices = vertices;
    }
}
