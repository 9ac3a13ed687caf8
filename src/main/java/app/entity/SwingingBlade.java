/*
 * A kinematic physics body that swings to and fro between -20 and 110 degrees. The constructor
 * loads an arrow texture and a texture chosen by map id and name, places the body at the given
 * position plus the map origin, and sets its pivot and sprite offset. Each update call moves the
 * angle by one step and passes the rotation, plus a fixed offset, to the body. disposeSprites
 * frees both textures.
 */
package app.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SwingingBlade{

    private Boolean enabled;
    private Boolean hidden;
    private float angle;
    private int step;
    private int phase;
    private float angularSpeed;
    int x;
    int y;
    float offset;
    String name;
    int index;
    TextureSprite arrowSprite;
    TextureSprite sprite;
    int scale;
    int bounceCount;
    private String basePath;
    PhysicsActor body;

    public SwingingBlade(String name, SpriteBatch batch, String basePath, float offset, int mapX, int mapY, int x, int y, int xOffset, int yOffset, int pivotX, int pivotY, int mapId){
        this.scale = 1;
        this.angle = 0f;
        this.angularSpeed = 0.5f;
        this.bounceCount = 0;
        this.x = 0;
        this.y = 0;
        this.step = 1;
        this.phase = 0;
        this.name = name;
        this.offset = offset;
        this.index = 0;
        this.hidden = Boolean.FALSE;
        this.enabled = Boolean.TRUE;

        this.basePath = basePath;
        this.arrowSprite = new TextureSprite(this.basePath+"tw2/arrow.png");
        // For example, mapId 3 and name "blade" load basePath + "tile_3_blade.png".
        this.sprite = new TextureSprite(this.basePath+"tile_"+mapId+"_"+name+".png", null);

        this.x = x + mapX;
        this.y = y + mapY;
        // hidden is still FALSE here, so both boolean flags passed to the actor are false. The
        // body uses the arrow texture, not the tile sprite.
        this.body = new PhysicsActor(
                batch,
                this.arrowSprite.getTexture(),
                this.x,
                this.y,
                com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody,
                this.hidden,
                this.hidden,
                1,
                1
        );
        this.body.setPivot(pivotX,pivotY);
        this.body.setSpriteOffset(xOffset,yOffset);
    }


    public void update(){
        // The angle moves by 0.5 per call, and the sign of angularSpeed flips at each bound. From
        // 0 it reaches 110 after 220 calls; call 221 overshoots to 110.5, so it is clamped back to
        // 110 and the swing turns.
        this.angle = this.angle + this.angularSpeed;
        if(this.angle > 110f){
            this.angle = 110f;
            this.angularSpeed = this.angularSpeed * -1f;
        } else if(this.angle < -20f){
            this.angle = -20f;
            this.angularSpeed = this.angularSpeed * -1f;
        }
        // The offset is added after clamping, so the body turns between offset - 20 and offset +
        // 110.
        this.body.updateVertices(this.angle + this.offset);
    }


    /**
     * Both textures are disposed, so the sprites must not be drawn after this.
     */
    public void disposeSprites(){
        this.arrowSprite.getTexture().dispose();
        this.sprite.getTexture().dispose();
    }


    public TextureSprite getSprite(){ return this.sprite; }

    public Boolean isActive(){
        return this.enabled;
    }

    public float getAngle(){
        return this.angle;
    }

    public PhysicsActor getBody(){
        return this.body;
    }

    public void setActive(Boolean enabled){
        this.enabled = enabled;
    }

}
