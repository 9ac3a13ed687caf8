/*
 * Couples a libGDX Sprite with a Box2D body for one game object, keeping its position in world
 * units, that is pixels divided by pixelsPerUnit. The constructor builds no body: setWorld stores
 * the World and calls rebuildBody, which builds a polygon, circle or box body from the configured
 * shape. setVertices, createSprite and setInitialVelocity therefore affect the body only if they
 * run before setWorld or a later rebuildBody. updatePosition draws the sprite each frame, either
 * following the body or from posX and posY.
 */
package app.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

public class PhysicsActor {

    Body body;
    com.badlogic.gdx.physics.box2d.BodyDef bodyDef;
    com.badlogic.gdx.physics.box2d.BodyDef.BodyType bodyType;
    com.badlogic.gdx.physics.box2d.FixtureDef fixtureDef;
    Texture texture;
    SpriteBatch batch;
    Sprite sprite;
    World world;
    /**
     * posX and posY are in world units; the constructor divides the given pixel coordinates by
     * ppu, so x 64 at ppu 32 gives 2.
     */
    private float posX, posY, density, pixelsPerUnit;
    private Boolean circle = false;
    private Boolean rotating = false;
    /**
     * vertices holds the outline as interleaved x,y pairs; scaledVertices holds the same points
     * rotated and divided by pixelsPerUnit, and only updateVertices fills it.
     */
    private float[] vertices;
    private float[] scaledVertices;
    private float[] temp;
    private Polygon mesh;
    private float originX;
    private float originY;
    private float pivotX;
    private float pivotY;
    private int vertexCount = 0;
    private Vector2 velocity = null;
    private ArrayList<Triangle> triangles = new ArrayList<>();
    private float baseScale = 1f;
    /**
     * Starts at -1, so the first raiseDepth call with any depth of 0 or more succeeds.
     */
    private int maxDepth = -1;
    private Boolean visible = false;

    public PhysicsActor(SpriteBatch batch, Texture texture, float x, float y, com.badlogic.gdx.physics.box2d.BodyDef.BodyType type, Boolean circular, Boolean rotating, float density, float ppu) {
        this.texture = texture;
        sprite = new Sprite(texture);
        this.batch = batch;
        posX = x / ppu;
        posY = y / ppu;
        bodyType = type;
        circle = circular;
        this.rotating = rotating;
        this.density = density;
        pixelsPerUnit = ppu;
    }

    /**
     * Builds one fixture per Triangle from setVertices; triangle index k reads scaledVertices[2k]
     * and [2k+1], so updateVertices must have filled them. Each PolygonShape is disposed right
     * after createFixture, which copies the shape into the fixture.
     */
    private void createPolygonBody() {
        bodyDef = new com.badlogic.gdx.physics.box2d.BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set(posX / pixelsPerUnit, posY / pixelsPerUnit);
        bodyDef.fixedRotation = false;
        body = world.createBody(bodyDef);
        body.setSleepingAllowed(false);


        for (int i = 0; i < triangles.size(); i++) {
            PolygonShape polygon = new PolygonShape();
            polygon.set(new float[]{scaledVertices[triangles.get(i).getFirst() * 2],
                    scaledVertices[triangles.get(i).getFirst() * 2 + 1],
                    scaledVertices[triangles.get(i).getSecond() * 2],
                    scaledVertices[triangles.get(i).getSecond() * 2 + 1],
                    scaledVertices[triangles.get(i).getThird() * 2],
                    scaledVertices[triangles.get(i).getThird() * 2 + 1]});
            fixtureDef = new com.badlogic.gdx.physics.box2d.FixtureDef();
            fixtureDef.shape = polygon;
            // Fixture density stays zero and the constructor's density argument is used as
            // restitution; all three shape builders do the same.
            fixtureDef.density = 0.0f;
            fixtureDef.friction = 0;
            fixtureDef.restitution = density;
            body.createFixture(fixtureDef);
            polygon.dispose();
        }
        // velocity comes from setInitialVelocity or reloadTexture and is passed to the body only
        // after its fixtures exist.
        if(velocity!=null) {
            body.setLinearVelocity(velocity.x,velocity.y);
        }
    }

    private void createCircleBody() {
        bodyDef = new com.badlogic.gdx.physics.box2d.BodyDef();
        bodyDef.type = bodyType;
        // Unlike the box body, the circle is centred on posX, posY directly.
        bodyDef.position.set(posX, posY);
        body = world.createBody(bodyDef);
        body.setSleepingAllowed(false);
        Shape circle = new CircleShape();
        // Radius is half the sprite height in units: 64 at ppu 32 gives 1.
        circle.setRadius(sprite.getHeight()/2/pixelsPerUnit);
        fixtureDef = new com.badlogic.gdx.physics.box2d.FixtureDef();
        fixtureDef.shape = circle;
        fixtureDef.density = 0.0f;
        fixtureDef.friction = 0;
        fixtureDef.restitution = density;
        body.createFixture(fixtureDef);
        if(velocity!=null) {
            body.setLinearVelocity(velocity.x,velocity.y);
        }
        circle.dispose();
    }

    private void createBoxBody() {
        bodyDef = new com.badlogic.gdx.physics.box2d.BodyDef();
        bodyDef.type = bodyType;
        // The body is centred on the sprite: posX 2 with a width of 64 at ppu 32 gives 2 + 1 = 3.
        bodyDef.position.set(posX + sprite.getWidth() / 2 / pixelsPerUnit, posY + sprite.getHeight() / 2 / pixelsPerUnit);
        body = world.createBody(bodyDef);
        body.setSleepingAllowed(false);
        PolygonShape shape = new PolygonShape();
        // setAsBox takes half-extents, so a 64 by 32 sprite at ppu 32 gives a box 2 by 1 units.
        shape.setAsBox(sprite.getWidth() / pixelsPerUnit / 2, sprite.getHeight() / pixelsPerUnit / 2);
        fixtureDef = new com.badlogic.gdx.physics.box2d.FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 0.0f;
        fixtureDef.friction = 0;
        fixtureDef.restitution = density;
        body.createFixture(fixtureDef);
        if(velocity!=null) {
            body.setLinearVelocity(velocity.x,velocity.y);
        }
        shape.dispose();
    }

    /**
     * The body is built here at once, from whatever vertices, sprite and velocity are set at this
     * moment.
     */
    public void setWorld(World w) {
        world = w;
        this.rebuildBody();
    }
    /**
     * Position and body.getLinearVelocity() are read before destroyBody, because the body is unusable afterwards.
     * This needs an existing body.
     */
    public void reloadTexture(Texture texture){
        posX = body.getPosition().x;
        posY = body.getPosition().y;
        velocity = new Vector2(body.getLinearVelocity().x, body.getLinearVelocity().y);
        destroyBody();
        this.texture = texture;
        sprite = new Sprite(texture);
        rebuildBody();
    }

    /**
     * Moves to left 1 pixels
     */
    public void moveLeft() {
        // Changes only posX and leaves the body where it is, so the move shows only for actors
        // drawn from posX or after the next rebuild.
        posX -= 1f / pixelsPerUnit;
    }

    public void updatePosition() {
        // Rotating actors follow the body: its angle is turned into degrees and its centre is
        // converted back to pixels minus the sprite origin. Others draw from posX, posY. Drawing
        // goes into batch, so this must run between batch.begin and batch.end.
        if (rotating.equals(true) && body != null) {
            sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
            sprite.setPosition((body.getPosition().x * pixelsPerUnit - sprite.getOriginX()), (body.getPosition().y * pixelsPerUnit - sprite.getOriginY()));
        } else {
            sprite.setPosition(posX * pixelsPerUnit, posY * pixelsPerUnit);
        }
        sprite.draw(batch);
    }

    public Body getBody() {
        return body;
    }

    public int getScreenX() {
        // Needs a body; body x 3 at ppu 32 with an origin x of 32 gives 96 - 32 = 64.
        return (int) (body.getPosition().x * pixelsPerUnit - sprite.getOriginX());
    }

    public int getScreenY() {
        return (int) (body.getPosition().y * pixelsPerUnit - sprite.getOriginY());
    }

    public Vector2 getBodyPosition(){
        if(body!=null){
            // Returns a new vector, so changing it does not move the body; null before any body is
            // built.
            return new Vector2(body.getPosition().x, body.getPosition().y);
        }
        return null;
    }

    public float getScaledX() {
        return posX * pixelsPerUnit;
    }

    /**
     * Moves to right 1 pixels
     */
    public void moveRight() {
        posX += 1f / pixelsPerUnit;
    }

    /**
     * point is in world units, and the bounds are strict, so points on the sprite's edge count as
     * outside. A sprite at x 64 with width 64 at ppu 32 accepts 2 < x < 4.
     */
    public Boolean containsPoint(Vector2 point) {
        if (point.x > sprite.getX() / pixelsPerUnit && point.x < (sprite.getX() + sprite.getWidth()) / pixelsPerUnit) {
            if (point.y > sprite.getY()/pixelsPerUnit && point.y < (sprite.getY() + sprite.getHeight()) / pixelsPerUnit) {
                return true;
            }
        }
        return false;
    }

    public Boolean raiseDepth(int d) {
        // Only a strictly greater depth is stored and reported true; repeating the current maximum
        // returns false.
        if (d > maxDepth) {
            maxDepth = d;
            return true;
        }
        return false;
    }

    public void rebuildBody() {
        // Order of choice: any vertices give a polygon even when circular is true; otherwise
        // circular picks a circle and every other case a box.
        if (vertices != null) {
            createPolygonBody();
        } else {
            if (circle.equals(true)) {
                createCircleBody();
            } else {
                createBoxBody();
            }
        }
    }

    public void destroyBody() {
        // The body field keeps pointing at the destroyed body until rebuildBody assigns a new one.
        if (body != null) {
            world.destroyBody(getBody());
        }
    }

    public void setPivot(float posX, float posY) {
        // The pivot is stored in world units and serves as the rotation centre in updateVertices
        // and the sprite origin in updateSprite.
        this.originX = posX / pixelsPerUnit;
        this.originY = posY / pixelsPerUnit;
    }

    public float rotatePointX(float px, float py, float cx, float cy, float angle) {
        // Counter-clockwise rotation of (px, py) by angle degrees about (cx, cy): point (1, 0)
        // turned 90 about the origin gives x 0 here and y 1 in rotatePointY.
        return (float) ((px - cx) * Math.cos(Math.toRadians(angle)) - (py - cy) * Math.sin(Math.toRadians(angle))) + cx;
    }

    public float rotatePointY(float px, float py, float cx, float cy, float angle) {
        return (float) ((py - cy) * Math.cos(Math.toRadians(angle)) + (px - cx) * Math.sin(Math.toRadians(angle))) + cy;
    }

    public void updateVertices(float angle) {
        if (vertexCount > 0) {
            for (int i = 0; i < vertexCount; i++) {
                    scaledVertices[i*2] = rotatePointX(vertices[i*2], vertices[i*2+1], originX, originY, angle) / pixelsPerUnit;
                    scaledVertices[i*2+1] = rotatePointY(vertices[i*2], vertices[i*2+1], originX, originY, angle) / pixelsPerUnit;
            }
            mesh.setVertices(scaledVertices);
        }
        updateSprite(angle);
    }

    public void updateSprite(float angle) {
        sprite.setOrigin(originX * pixelsPerUnit, originY * pixelsPerUnit);
        sprite.setRotation(angle);
    }

    public void setSpriteOffset(float posX, float posY) {
        this.pivotX = posX / pixelsPerUnit;
        this.pivotY = posY / pixelsPerUnit;
    }

    /**
     * Crops the texture to its leftmost width pixels at full height, with linear filtering; circle
     * and box sizes then come from this cropped sprite.
     */
    public void createSprite(int width) {
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprite = new Sprite(texture, 0, 0, width, texture.getHeight());
    }

    public void setPosition(Vector2 position) {
        // Takes world units directly, unlike the constructor, which divides pixels by ppu.
        posX = position.x;
        posY = position.y;
    }

    public void setInitialVelocity(Vector2 vel) {
        // Only stored here; the body receives it when a shape builder next runs.
        velocity = vel;
    }

    /**
     * Expects interleaved x,y pairs, so vertexCount is half the array length.
     */
    public void setVertices(float[] v) {
        mesh = new Polygon();
        vertices = v;
        scaledVertices = new float[v.length];
        temp = new float[v.length];
        vertexCount = v.length / 2;
        Boolean fromFront = true;
        triangles.clear();
        int front = 0;
        int back = vertexCount - 1;
        Boolean run = true;
        // Triangulates the outline by taking vertices alternately from the front and the back of the list
        while (run.equals(true)) {
            if (fromFront.equals(true)) {
                triangles.add(new Triangle(front, front + 1, back));
                front++;
                fromFront = false;
            } else {
                triangles.add(new Triangle(back - 1, back, front));
                back--;
                fromFront = true;
            }
            // The fan yields vertexCount - 2 triangles. With 5 vertices it adds (0,1,4), (3,4,1)
            // and (1,2,3), and then back 3 <= front 2 + 1 stops the loop.
            if (back <= front + 1) {
                run = false;
            }
        }

    }
}
