/*
 * A game piece that pairs a physics actor with a score label on a scene2d Stage. The constructor
 * creates the label and a random id, and spawn must run before anything that touches the physics
 * actor. launch then places the body and gives it a velocity taken from a rotated point.
 * updateLevel shortens the score into a digit string plus a letter, and placeLabel draws that text
 * over the sprite. Wall hits, the dirty flag and the saved velocity are kept for callers to read
 * and change.
 */
package app.entity;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.scenes.scene2d.Stage;

import styles.Font;

import com.badlogic.gdx.physics.box2d.World;

import java.util.UUID;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

public class Piece{

    PhysicsActor physics;
    Label label;
    Stage stage;
    Boolean launched = Boolean.FALSE;
    private String uuid;
    private Vector2 savedVelocity;
    private float rotation;
    private float scale;
    World world;
    SpriteBatch batch;
    private String prefix = "";
    private int level = 0;
    private String displayValue = "";
    private long score = 0;
    private float offsetX = 0;
    private float offsetY = 0;
    private float pointX = 0;
    private float pointY = 0;
    private float centerX = 0;
    private float centerY = 0;
    private int wallHits = -2;
    private Boolean dirty = Boolean.FALSE;

    public Piece(World world, SpriteBatch batch, Stage stage, Font font, float rotation, float scale){
        this.world = world;
        this.batch = batch;
        this.stage = stage;
        this.scale = scale;
        this.rotation = rotation;
        this.savedVelocity = new Vector2(0f, 0f);
        this.label = new Label("", new Label.LabelStyle(font.getFont(), Color.WHITE));
        stage.addActor(label);
        // Runs updateLevel on the starting score of 0, so the label text is "0" at level 0 before
        // the first placeLabel.
        this.setScore(this.score);
        this.updateLevel();
        this.uuid = UUID.randomUUID().toString();
    }


    /**
     * physics stays null until spawn runs, so setTexture, placeLabel, getSprite, launch and
     * destroy all need that call first.
     */
    public void setTexture( Texture texture){
        physics.reloadTexture(texture);
    }


    /**
     * Only the raw score changes here; level, prefix and displayValue stay stale until the caller
     * runs updateLevel.
     */
    public void decrementScore(){
        this.score -= 1;
    }


    /**
     * The label shows displayValue followed by the prefix letter, for example "12K". It is centred
     * on the sprite: a width of 64 and a label width of 20 give an offset of 22.
     */
    public void placeLabel(Font font){
        // The body's position is pushed to the sprite first, so the label follows the sprite's
        // current coordinates.
        this.physics.updatePosition();
        this.label.setStyle(new Label.LabelStyle(font.getFont(), Color.WHITE));
        this.label.setText(this.displayValue+this.prefix);
        this.label.setPosition(
                this.physics.sprite.getX() + ((this.physics.texture.getWidth()-this.label.getWidth())/2f),
                this.physics.sprite.getY() + ((this.physics.texture.getHeight()-this.label.getHeight())/2f)
        );
        this.label.pack();
    }


    public long getScore(){
        return this.score;
    }


    public int getWallHits(){
        return this.wallHits;
    }


    public Boolean isDirty(){
        return this.dirty;
    }


    public Boolean isLaunched(){
        return this.launched;
    }


    public Sprite getSprite(){
        return this.physics.sprite;
    }


    public PhysicsActor getPhysics(){
        return this.physics;
    }


    public int getLevel(){
        return this.level;
    }


    public String getId(){
        return this.uuid;
    }


    /**
     * Standard 2D rotation of the point about the origin by angle degrees, counter-clockwise. The
     * result stays relative to the origin and is not shifted back. A point 30 to the right rotated
     * by 90 gives x ≈ 0.
     */
    public float rotatePointX(float pointX, float pointY, float originX, float originY, float angle){
        return (float)((pointX - originX) * Math.cos(Math.toRadians(angle)) - (pointY - originY) * Math.sin(Math.toRadians(angle)));
    }


    /**
     * The y part of the same rotation: the point 30 to the right rotated by 90 gives y = 30.
     */
    public float rotatePointY(float pointX, float pointY, float originX, float originY, float angle){
        return (float)((pointY - originY) * Math.cos(Math.toRadians(angle)) + (pointX - originX) * Math.sin(Math.toRadians(angle)));
    }


    /**
     * wallHits starts at -2, so the third call makes it 1.
     */
    public void hitWall(){
        this.wallHits++;
    }


    public Vector2 getSavedVelocity(){
        return this.savedVelocity;
    }


    /**
     * Only a non-null body is passed to world.destroyBody.
     */
    public void destroy(){
        if(this.physics.getBody() != null)
            this.world.destroyBody(this.physics.getBody());
        this.label.remove();
    }


    /**
     * Stores the caller's Vector2 object itself, so later changes the caller makes to it show up
     * here.
     */
    public void saveVelocity(Vector2 velocity){
        this.savedVelocity = velocity;
    }


    public void setScore(long score){
        this.score = score;
    }


    public void setDirty(Boolean dirty){
        this.dirty = dirty;
    }


    /**
     * The velocity is the spawn point, 30 to the right of the centre, rotated by angle plus the
     * piece's rotation and then doubled. angle 0 with rotation 0 gives (60, 0), and a total of 90
     * gives about (0, 60).
     */
    public void launch(String key, float angle){
        this.launched = Boolean.TRUE;
        float rotX = rotatePointX(this.pointX, this.pointY, this.centerX, this.centerY, angle+this.rotation);
        float rotY = rotatePointY(this.pointX, this.pointY, this.centerX, this.centerY, angle+this.rotation);

        // rotation is compared exactly with 90, 180 and 270. Any other value, 0 included, takes
        // the last branch. The half sizes use integer division, so a width of 65 adds 32.
        if(this.rotation == 90f)
            this.physics.setPosition(new Vector2(
                (this.offsetX - (this.physics.texture.getWidth() / 2)) / this.scale,
                (this.offsetY + (this.physics.texture.getHeight() / 2)) / this.scale
            ));
        else if(this.rotation == 180f)
            this.physics.setPosition(new Vector2(
                (this.offsetX - (this.physics.texture.getWidth() / 2)) / this.scale,
                (this.offsetY - (this.physics.texture.getHeight() / 2)) / this.scale
            ));
        else if(this.rotation == 270f)
            this.physics.setPosition(new Vector2(
                (this.offsetX + (this.physics.texture.getWidth() / 2)) / this.scale,
                (this.offsetY - (this.physics.texture.getHeight() / 2)) / this.scale
            ));
        else
            this.physics.setPosition(new Vector2(
                (this.offsetX + (this.physics.texture.getWidth() / 2)) / this.scale,
                (this.offsetY + (this.physics.texture.getHeight() / 2)) / this.scale
            ));
        // Example for the last branch: offset (100, 200), a 64 by 64 texture and scale 2 give the
        // position ((100+32)/2, (200+32)/2) = (66, 116).
        this.physics.setInitialVelocity(new Vector2(rotX*2f, rotY*2f));
        this.physics.setWorld(world);
    }


    /**
     * centerX/Y is the cell i, j steps from (x, y), measured in texture widths and heights. pointX is 30
     * past it, and launch rotates that point into a velocity.
     */
    public void spawn(TextureSprite sprite, int x, int y, int i, int j, com.badlogic.gdx.physics.box2d.BodyDef.BodyType bodyType){
        this.offsetX = x;
        this.offsetY = y;
        this.centerX = ( (sprite.getTexture().getWidth() * i) + x );
        this.centerY = ( (sprite.getTexture().getHeight() * j) + y );
        this.pointX = ( (sprite.getTexture().getWidth() * i) + x + 30 );
        this.pointY = ( (sprite.getTexture().getHeight() * j) + y );
        // The actor starts at the same cell coordinates stored in centerX and centerY, and takes
        // the piece's scale.
        this.physics = new PhysicsActor(
                this.batch,
                sprite.getTexture(),
                sprite.getTexture().getWidth() * i + x,
                sprite.getTexture().getHeight() * j + y,
                bodyType,
                true,true,1,this.scale);
    }


    public Boolean updateLevel(){
        int old = this.level;
        // Levels step every three digits of String.valueOf(score), and displayValue drops the last
        // 3 × level digits. 12345 has 5 digits, so it becomes "12" with "K" at level 1. A minus
        // sign counts as a character, so -1234 becomes "-1" with "K". Long.MAX_VALUE has 19 digits
        // and becomes "9" with "E".
        if(String.valueOf(this.score).length() >= 19){
            this.prefix = "E";
            this.level = 6;
            this.displayValue = String.valueOf(this.score).substring(0, String.valueOf(this.score).length() - 18);
        }
        else if(String.valueOf(this.score).length() >= 16){
            this.prefix = "P";
            this.level = 5;
            this.displayValue = String.valueOf(this.score).substring(0, String.valueOf(this.score).length() - 15);
        }
        else if(String.valueOf(this.score).length() >= 13){
            this.prefix = "T";
            this.level = 4;
            this.displayValue = String.valueOf(this.score).substring(0, String.valueOf(this.score).length() - 12);
        }
        else if(String.valueOf(this.score).length() >= 10){
            this.prefix = "G";
            this.level = 3;
            this.displayValue = String.valueOf(this.score).substring(0, String.valueOf(this.score).length() - 9);
        }
        else if(String.valueOf(this.score).length() >= 7){
            this.prefix = "M";
            this.level = 2;
            this.displayValue = String.valueOf(this.score).substring(0, String.valueOf(this.score).length() - 6);
        }
        else if(String.valueOf(this.score).length() >= 4){
            this.prefix = "K";
            this.level = 1;
            this.displayValue = String.valueOf(this.score).substring(0, String.valueOf(this.score).length() - 3);
        }
        else{
            this.prefix = "";
            this.level = 0;
            this.displayValue = String.valueOf(this.score);
        }
        // TRUE only when the level changed, so callers can restyle the piece just on a crossing.
        if(old != this.level)
            return Boolean.TRUE;
        return Boolean.FALSE;
    }

}
