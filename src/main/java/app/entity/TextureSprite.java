package app.entity;

public class TextureSprite {
    private z0.m_2 texture;
    private float[] regions;

    /**
     * Both constructors load the texture and apply the same Linear setting. Keep them in step.
     */
    public TextureSprite(String path){
        texture = new z0.m_2(q0.i_2.e.a(path));
        texture.J(z0.m_2.b_2.Linear,z0.m_2.b_2.Linear);
    }

    public void draw(A0.l_2 shapeRenderer, int pozx, int pozy){
        shapeRenderer.o(texture, pozx, pozy,0,0,texture.V(),texture.S());
    }

    public z0.m_2 getTexture() {
        return texture;
    }

    /**
     * Null when the single-argument constructor was used.
     */
    public float[] getVertices() {
        return regions;
    }

    public TextureSprite(String path,  float[] reg){
        texture = new z0.m_2(q0.i_2.e.a(path));
        texture.J(z0.m_2.b_2.Linear,z0.m_2.b_2.Linear);
        regions = reg;
    }
}
