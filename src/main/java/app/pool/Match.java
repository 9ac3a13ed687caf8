/*
 * Runs one match on a walled table whose floor is a grid of cells, each owned by one of four
 * colors, with balls of those colors that repaint the cells they cover. Setup is staged: the
 * constructor creates fonts, tryLoadAssets polls them and then calls createTable once, and
 * setWorld installs a Box2D contact listener that queues ball contacts. Each update advances the
 * countdown, counts and draws ownership, settles queued collisions, refreshes ball textures and
 * lets launched balls claim cells. A color left without cells is removed, and when one or no color
 * remains the win label is shown.
 */
package app.pool;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.utils.Timer;

import app.entity.Collision;
import app.entity.Piece;
import app.entity.QualityConfig;
import app.entity.PhysicsActor;
import app.entity.TextureSprite;
import app.entity.StringHolder;
import app.entity.SwingingBlade;
import app.entity.TileGrid;
import app.entity.ProgressCounter;

import styles.Font;
import skins.ArrowButton;
import ui.CountdownTask;

import widgets.LabelWidget;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.physics.box2d.ContactListener;

import game.Game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Match{
public Font poolFont;
/**
 * Scratch layout rebuilt before each label placement; its width and height are used to centre that
 * label's text.
 */
GlyphLayout textBounds;
/**
 * Created by startCountdown and read on every update, so startCountdown has to run before the
 * first update.
 */
CountdownTask countdown;
private ArrowButton buttonSkin;
private LabelWidget mainMenuButton;
private LabelWidget continueButton;
private LabelWidget runOutButton;
private LabelWidget runOutContinueButton;
/**
 * Passed to every Piece constructor; it stays null until setWorld runs.
 */
World world;
private Font labelFont;
private Font bigFont;

/**
 * Keyed by "texture_limiter_up_down" and "texture_limiter_left_right". Their sizes place the
 * walls, the labels and the spawn points. The grid origin is at tableX plus the left_right width
 * and tableY plus the up_down height.
 */
private Map<String,TextureSprite> textures=new HashMap<String,TextureSprite>();
/**
 * Seven textures per color in level order. A ball's getLevel() indexes this list, tileGrids and
 * sideFonts, so levels have to stay within 0 to 6.
 */
private Map<String,ArrayList<TextureSprite>> ballTextures=new HashMap<String,ArrayList<TextureSprite>>();
/**
 * The four static wall bodies; isLimiterBody compares contact bodies against these.
 */
private Map<String,PhysicsActor> limiterSprites=new HashMap<String,PhysicsActor>();
/**
 * Live balls per color. A color's key is removed when that color is eliminated, so balls.size()
 * counts the colors still in play.
 */
private Map<String,ArrayList<Piece>> balls=new HashMap<String,ArrayList<Piece>>();
/**
 * Blades keyed by color. updatePockets also uses a blade's sprite to draw each cell that its color
 * owns.
 */
private Map<String,SwingingBlade> cushions=new HashMap<String,SwingingBlade>();
private Map<String,Label> labels=new HashMap<String,Label>();
/**
 * cells[row][column] holds the owning color, with row 0 at the bottom of the grid; markCellAt
 * writes it and updatePockets counts it.
 */
private ArrayList<ArrayList<StringHolder>> cells=new ArrayList<ArrayList<StringHolder>>();
/**
 * One TileGrid per ball level. layout moves its tiles to a ball's sprite, and those tiles decide
 * which cells the ball claims.
 */
private ArrayList<TileGrid> tileGrids=new ArrayList<TileGrid>();
/**
 * Filled by the contact listener during the physics step and emptied by resolveCollisions during
 * update.
 */
private ArrayList<Collision> collisions=new ArrayList<Collision>();
/**
 * Owned-cell count per color, rebuilt from zero on every updatePockets call.
 */
private Map<String,ProgressCounter> pocketCounters=new HashMap<String,ProgressCounter>();
private int tableX=0;
private int tableY=0;
private int columns=0;
private int rows=0;
/**
 * Cell side in pixels; it is also the TileGrid cell size and the base of the blade insets in
 * createTable.
 */
private int cellSize=16;
/**
 * endState uses stateIdle when there is nothing to show, stateActive for the lost message and
 * stateActive+1 for the win label. markCellAt reuses stateIdle, stateActive and stateNone as return codes.
 */
final int stateNone=-1;
final int stateIdle=0;
final int stateActive=1;
private ArrayList<Font> sideFonts=new ArrayList<Font>();
/**
 * Countdown start value, also used as the countdown label's first text.
 */
int countdownSeconds=6;
public Boolean countdownFinished=false;
/**
 * Set once one or no color remains, so the win state is raised only on that first frame.
 */
Boolean finalPhase=false;
/**
 * Keeps startCountdown from starting a second countdown thread.
 */
Boolean runOutStarted=false;
/**
 * Name of the winning color for showWinLabel; reset to empty on the first final-phase frame and
 * then set to the last remaining key.
 */
String currentColor="";
/**
 * Reset to stateIdle at the start of each updatePockets call; any larger value at its end
 * schedules the end messages.
 */
public int endState=stateIdle;
public Boolean fontsLoaded=false;
public Boolean setupDone=false;
public Boolean tableReady=false;
/**
 * Set by the Run Out button; update consumes it at the end of the frame and switches runOutActive
 * on.
 */
public Boolean runOutRequested=false;
/**
 * While true, spawnBall and showRunOut do nothing, and update also processes balls that have not
 * been launched.
 */
public Boolean runOutActive=false;
public Boolean resultShown=false;
Game game=null;
QualityConfig config=null;
SpriteBatch batch=null;
ShapeRenderer shapeRenderer=null;
private String assetPath;
Stage stage;
/**
 * Reads the grid size from pgl_width and pgl_height and creates the font objects. The table itself
 * exists only after createTable.
 */
public Match(Game game,SpriteBatch batch,ShapeRenderer shapeRenderer,Stage stage,String path,int x,int y)
{
this.game=game;
config=new QualityConfig(game);
this.batch=batch;
tableX=x;
tableY=y;
this.shapeRenderer=shapeRenderer;
assetPath=path;
this.stage=stage;
columns=config.getInt("pgl_width");
rows=config.getInt("pgl_height");
loadFonts();
}
public void launchBall(String name)
{
// Uses the first unlaunched ball of the color. Nothing happens when every ball is launched or the
// color has been eliminated.
int ballId=findFreeBallIndex(name);
if(ballId>=0)
{
balls.get(name).get(ballId).launch(name,cushions.get(name).getAngle());
// Restores full size, undoing the 0.4 scale that spawnBall gives a waiting ball.
balls.get(name).get(ballId).getSprite().setScale(1f);
}
}
public void setWorld(World w)
{
world=w;
// Only limiters that already exist receive the world, so createTable has to run first for the
// walls to get it.
for(PhysicsActor p:limiterSprites.values())
{
p.setWorld(w);
}
w.setContactListener(new ContactListener(){

@Override
public void preSolve(Contact contact, Manifold manifold)
{
}

@Override
public void endContact(Contact contact)
{
}

@Override
public void postSolve(Contact contact, ContactImpulse impulse)
{
}

@Override
public void beginContact(Contact contact)
{
// Box2D locks the world while it calls beginContact, so this listener only queues pairs and
// changes scores and flags. Bodies are destroyed later in update, by resolveCollisions and
// updateBallSizes.
Fixture f1=contact.getFixtureA();
Fixture f2=contact.getFixtureB();
if(f1!=null&&f2!=null)
{
recordCollision(f1,f2);
// The sidecut setting is read on each contact, so changing it takes effect at once.
if(game.getBoolean("sidecut").equals(true))
{
applySizeCut(f1,f2);
}
}
}
});
}
/**
 * labelOnly true shows only the label; false also shows the centred main-menu button. An empty
 * currentColor yields " wins!".
 */
public void showWinLabel(Boolean labelOnly)
{
String win=currentColor+" wins!";
// Only the first character is upper-cased, so "red wins!" becomes "Red wins!".
win=win.substring(0,1).toUpperCase()+win.substring(1);
labels.get("end_label").setText(win);
textBounds=new GlyphLayout(bigFont.getFont(),win);
labels.get("end_label").pack();
// Centred horizontally on the bottom wall's width: a 480-wide wall and 120-wide text give x =
// tableX + 180. The y position uses only the side wall's height.
labels.get("end_label").setPosition(tableX+(textures.get("texture_limiter_up_down").getTexture().getWidth()-textBounds.width)/2f,tableY+(textures.get("texture_limiter_left_right").getTexture().getHeight()-textBounds.height)/2f);
labels.get("end_label").setWrap(false);
stage.addActor(labels.get("end_label"));
if(labelOnly.equals(false))
{
// The main-menu button is centred the same way, at the configured pg_buttons_y.
mainMenuButton.getLabel().setPosition(tableX+(textures.get("texture_limiter_up_down").getTexture().getWidth()-mainMenuButton.getLabel().getWidth())/2f,config.getInt("pg_buttons_y"));
mainMenuButton.addToStage();
}
}
/**
 * shortOnly true shows the short message alone. false shows the long message with main-menu and continue
 * placed 40 pixels either side of the table centre. For example, a 480-wide table at x 0 puts
 * main-menu's right edge at 200 and continue's left edge at 280.
 */
public void showLostMessage(Boolean shortOnly)
{
// Both hide calls also remove all four buttons, so no buttons left over from another prompt stay
// beside this message.
hideRunOutLabel();
hideFavLostLabels();
if(shortOnly.equals(true))
{
stage.addActor(labels.get("favlost_short"));
}
else
{
stage.addActor(labels.get("favlost_long"));
mainMenuButton.getLabel().setPosition(tableX+textures.get("texture_limiter_up_down").getTexture().getWidth()/2-mainMenuButton.getLabel().getWidth()-40,config.getInt("pg_buttons_y"));
mainMenuButton.addToStage();
continueButton.getLabel().setPosition(tableX+textures.get("texture_limiter_up_down").getTexture().getWidth()/2+40,config.getInt("pg_buttons_y"));
continueButton.addToStage();
}
}
public void updatePockets()
{
// Reset on every call, so messages are scheduled only on the frame where the end condition first
// arises.
endState=stateIdle;
for(final ProgressCounter counter:pocketCounters.values())
{
counter.reset();
}
for(int i=0;i<rows;i++)
{
for(int j=0;j<columns;j++)
{
// Cells with an empty or null owner are neither drawn nor counted.
if(cells.get(i).get(j).getValue()!=""&&cells.get(i).get(j).getValue()!=null)
{
// Cell (i, j) is drawn at the grid origin plus cellSize*j across and cellSize*i up. With origin
// (16, 16) and cellSize 16, row 2 column 3 lands at (64, 48).
cushions.get(cells.get(i).get(j).getValue()).getSprite().draw(batch,tableX+textures.get("texture_limiter_left_right").getTexture().getWidth()+cellSize*j,tableY+textures.get("texture_limiter_up_down").getTexture().getHeight()+cellSize*i);
pocketCounters.get(cells.get(i).get(j).getValue()).increment();
}
}
}
for(String k:pocketCounters.keySet())
{
// The percentage base is every cell in the grid, rows*columns.
pocketCounters.get(k).updatePercent(rows*columns);
// A color that still has a ball list but owns no cells is eliminated: its blade stops, its balls
// are destroyed and its key is removed. When checkScored returns true, the level is marked won,
// balls are put to sleep and the lost message is chosen.
if(balls.get(k)!=null&&pocketCounters.get(k).getCount()<=0)
{
cushions.get(k).setActive(false);
if(game.checkScored(k).equals(true))
{
game.setLevelWon(true);
setBallsAwake(false);
endState=stateActive;
resultShown=true;
}
for(int i=0;i<balls.get(k).size();i++)
{
balls.get(k).get(i).destroy();
}
balls.remove(k);
}
}
// During run-out, a color whose last ball is gone is eliminated even if it still owns cells.
if(runOutActive.equals(true))
{
for(String k:cushions.keySet())
{
if(balls.get(k)!=null&&balls.get(k).size()<=0)
{
balls.remove(k);
}
}
}
// With four colors this fires once only one key is left, or none. The loop leaves currentColor as
// the only key, or "" when no key remains.
if(balls.size()<=1)
{
if(finalPhase.equals(false))
{
currentColor="";
}
// the last remaining color wins
for(String k:balls.keySet())
{
currentColor=k;
}
// Only the first final-phase frame raises the win state; later frames see finalPhase already true.
if(finalPhase.equals(false))
{
hideFavLostLabels();
// This is assigned after the lost check, so the win label wins if both happen on the same frame.
endState=stateActive+1;
resultShown=true;
}
finalPhase=true;
// The winner's blade is stopped and its balls removed, which leaves balls empty and stops the
// table changing.
if(!currentColor.equals("")&&balls.get(currentColor)!=null)
{
cushions.get(currentColor).setActive(false);
game.checkScored(currentColor);
for(int i=0;i<balls.get(currentColor).size();i++)
{
balls.get(currentColor).get(i).destroy();
}
balls.remove(currentColor);
}
}
// The short form is shown at once and the long form later. When isReady is true, the level is
// marked won after 2 seconds and the long form follows 3 seconds after that, 5 seconds in all;
// otherwise the long form follows after 3 seconds.
if(endState>stateIdle)
{
if(game.isReady().equals(true))
{
if(endState==stateActive)
{
showLostMessage(true);
Timer.schedule(new Timer.Task(){

@Override
public void run()
{
game.setLevelWon(true);
Timer.schedule(new Timer.Task(){

@Override
public void run()
{
showLostMessage(false);
}
},3f);
}
},2f);
}
else
if(endState==(stateActive+1))
{
showWinLabel(true);
Timer.schedule(new Timer.Task(){

@Override
public void run()
{
game.setLevelWon(true);
Timer.schedule(new Timer.Task(){

@Override
public void run()
{
showWinLabel(false);
}
},3f);
}
},2f);
}
}
else
{
if(endState==stateActive)
{
showLostMessage(true);
Timer.schedule(new Timer.Task(){

@Override
public void run()
{
showLostMessage(false);
}
},3f);
}
else
if(endState==(stateActive+1))
{
showWinLabel(true);
Timer.schedule(new Timer.Task(){

@Override
public void run()
{
showWinLabel(false);
}
},3f);
}
}
}
}
public void showRunOut()
{
// Offered only while run-out is not active. The buttons use the same layout as the long lost
// message, 40 pixels either side of the table centre.
if(runOutActive.equals(false))
{
hideRunOutLabel();
hideFavLostLabels();
stage.addActor(labels.get("runout"));
runOutButton.getLabel().setPosition(tableX+textures.get("texture_limiter_up_down").getTexture().getWidth()/2-mainMenuButton.getLabel().getWidth()-40,config.getInt("pg_buttons_y"));
runOutButton.addToStage();
runOutContinueButton.getLabel().setPosition(tableX+textures.get("texture_limiter_up_down").getTexture().getWidth()/2+40,config.getInt("pg_buttons_y"));
runOutContinueButton.addToStage();
}
}
public void startCountdown()
{
// The countdown runs on its own thread, and update polls getSeconds every frame.
if(runOutStarted.equals(false))
{
runOutStarted=true;
countdown=new CountdownTask(countdownSeconds);
new Thread(countdown).start();
if(game.getBoolean("need_runout_description_first_launch").equals(true))
{
// The flag is stored as false straight away, so the first-launch hint appears only once.
game.putBoolean("need_runout_description_first_launch",false);
stage.addActor(labels.get("runout_first"));
}
}
}
public void recordCollision(Fixture f1,Fixture f2)
{
String color1="";
String color2="";
String id1="";
String id2="";
int hits=0;
// Scans every ball of every color for the two fixture bodies and stops as soon as both are found.
for(String k:balls.keySet())
{
for(int i=0;i<balls.get(k).size();i++)
{
if(balls.get(k).get(i).getPhysics().getBody()==f1.getBody())
{
color1=k;
id1=balls.get(k).get(i).getId();
hits++;
}
if(balls.get(k).get(i).getPhysics().getBody()==f2.getBody())
{
color2=k;
id2=balls.get(k).get(i).getId();
hits++;
}
if(hits>=2)
{
break;
}
}
if(hits>=2)
{
break;
}
}
// Queued only when both bodies are balls of different colors; wall contacts (one hit) and
// same-color contacts are dropped. Color and id are stored rather than indices, because indices
// can shift before resolveCollisions runs.
if(hits>=2&&!color1.equals(color2))
{
collisions.add(new Collision(color1,id1,color2,id2));
}
}
public void applySizeCut(Fixture f1,Fixture f2)
{
for(String k:balls.keySet())
{
for(int i=0;i<balls.get(k).size();i++)
{
// Both fixture orders are checked because Box2D may report the ball as fixture A or fixture B.
if(balls.get(k).get(i).getPhysics().getBody()==f1.getBody()&&isLimiterBody(f2.getBody()))
{
balls.get(k).get(i).hitWall();
if(balls.get(k).get(i).getWallHits()>0&&balls.get(k).get(i).getScore()>0)
{
// Integer arithmetic divides before multiplying: score 250 with sizecut_percent 80 gives 2*80 =
// 160, and any score below 100 becomes 0.
balls.get(k).get(i).setScore(balls.get(k).get(i).getScore()/100*game.getInt("sizecut_percent"));
if(balls.get(k).get(i).updateLevel().equals(true))
{
// The ball is marked dirty only when its level changed; updateBallSizes then swaps its texture or
// removes it.
balls.get(k).get(i).setDirty(true);
}
}
}
if(balls.get(k).get(i).getPhysics().getBody()==f2.getBody()&&isLimiterBody(f1.getBody()))
{
balls.get(k).get(i).hitWall();
if(balls.get(k).get(i).getWallHits()>0&&balls.get(k).get(i).getScore()>0)
{
balls.get(k).get(i).setScore(balls.get(k).get(i).getScore()/100*game.getInt("sizecut_percent"));
if(balls.get(k).get(i).updateLevel().equals(true))
{
balls.get(k).get(i).setDirty(true);
}
}
}
}
}
}
public void updateBallSizes()
{
for(String color:balls.keySet())
{
// Iterates backwards so that removing index i leaves the lower, unvisited indices in place.
for(int i=balls.get(color).size()-1;i>=0;i--)
{
if(balls.get(color).get(i).isDirty().equals(true))
{
if(balls.get(color).get(i).getScore()<=0)
{
// A dirty ball with no score left is destroyed; any other dirty ball gets the texture for its
// current level and the flag is cleared.
balls.get(color).get(i).destroy();
balls.get(color).remove(i);
}
else
{
balls.get(color).get(i).setDirty(false);
balls.get(color).get(i).setTexture(ballTextures.get(color).get(balls.get(color).get(i).getLevel()).getTexture());
}
}
}
}
}
public void finishCountdown()
{
// update guards this with countdownFinished, so it runs once. It removes the countdown and
// first-launch hint and clears each color's pool-ready state in game.
countdownFinished=true;
labels.get("countdown").remove();
labels.get("runout_first").remove();
for(String k:pocketCounters.keySet())
{
game.clearPoolReady(k);
}
}
/**
 * The ten names passed to game.unloadFont are the cache names given in loadFonts.
 */
public void dispose()
{
// Releases the textures loaded by createTable, the blade sprites and the tile maps; the Match is
// not usable after this.
for(TextureSprite sprite:textures.values())
{
sprite.getTexture().dispose();
}
for(ArrayList<TextureSprite> sizes:ballTextures.values())
{
for(TextureSprite sprite:sizes)
{
sprite.getTexture().dispose();
}
}
for(SwingingBlade s:cushions.values())
{
s.disposeSprites();
}
for(int i=0;i<tileGrids.size();i++)
{
tileGrids.get(i).disposeMap();
}
game.unloadFont("pgfont.ttf");
game.unloadFont("pgfontbig.ttf");
game.unloadFont("pgfontpool.ttf");
game.unloadFont("pg0.ttf");
game.unloadFont("pg1.ttf");
game.unloadFont("pg2.ttf");
game.unloadFont("pg3.ttf");
game.unloadFont("pg4.ttf");
game.unloadFont("pg5.ttf");
game.unloadFont("pg6.ttf");
}
public void update()
{
// Steps run in order: updatePockets counts ownership painted on the previous frame, collisions are
// settled before sizes refresh, and run-out is applied last.
if(countdown.getSeconds()>0)
{
// The label is re-centred each frame because the width changes with the digit.
textBounds=new GlyphLayout(bigFont.getFont(),String.valueOf(countdown.getSeconds()));
labels.get("countdown").pack();
labels.get("countdown").setText(String.valueOf(countdown.getSeconds()));
labels.get("countdown").setPosition(tableX+(textures.get("texture_limiter_up_down").getTexture().getWidth()-textBounds.width)/2f,tableY+(textures.get("texture_limiter_left_right").getTexture().getHeight()+textures.get("texture_limiter_up_down").getTexture().getHeight()-textBounds.height)/2f);
labels.get("countdown").setWrap(false);
}
else
if(countdownFinished.equals(false))
{
// Reached once the seconds hit zero; countdownFinished limits this to one call.
finishCountdown();
}
for(final PhysicsActor sprite:limiterSprites.values())
{
sprite.updatePosition();
}
// Also draws the cells, so it has to run with the batch ready to draw.
updatePockets();
resolveCollisions();
updateBallSizes();
for(String k:balls.keySet())
{
// Backwards, so that a ball removed at index i does not disturb the lower indices that are still
// to be visited.
for(int i=balls.get(k).size()-1;i>=0;i--)
{
// True for launched balls, and for every ball while run-out is inactive; only unlaunched balls are
// skipped during run-out.
if(!balls.get(k).get(i).isLaunched().equals(false)||!runOutActive.equals(true))
{
// The label font and the tile grid are both chosen by the ball's level.
balls.get(k).get(i).placeLabel(sideFonts.get(balls.get(k).get(i).getLevel()));
tileGrids.get(balls.get(k).get(i).getLevel()).layout((int)balls.get(k).get(i).getSprite().getX(),(int)balls.get(k).get(i).getSprite().getY());
// Cells are claimed only when the game is not paused and the ball is launched; other balls keep
// their label and tiles in step but claim nothing.
if(game.isPaused().equals(false)&&balls.get(k).get(i).isLaunched().equals(true))
{
Boolean mark=false;
Boolean killed=false;
// claim every grid cell covered by the ball's tiles
for(int row=0;row<tileGrids.get(balls.get(k).get(i).getLevel()).tiles.size();row++)
{
try
{
for(int tile=0;tile<tileGrids.get(balls.get(k).get(i).getLevel()).tiles.get(row).size();tile++)
{
// Tile positions are divided by scale here and multiplied back inside markCellAt. Each newly
// claimed cell takes a point from the ball. A ball with no score left is removed at once and both
// loops stop, since index i no longer refers to it.
int state=markCellAt(new Vector2(tileGrids.get(balls.get(k).get(i).getLevel()).tiles.get(row).get(tile).getX()/game.getFloat("scale"),tileGrids.get(balls.get(k).get(i).getLevel()).tiles.get(row).get(tile).getY()/game.getFloat("scale")),k);
// Cells that are already owned (stateIdle) or off the grid (stateNone) cost no score.
if(state==stateActive&&balls.get(k).get(i).getScore()>0)
{
balls.get(k).get(i).decrementScore();
mark=true;
}
if(balls.get(k).get(i).getScore()<=0)
{
balls.get(k).get(i).destroy();
balls.get(k).remove(i);
killed=true;
break;
}
}
}
catch(IndexOutOfBoundsException e)
{
}
// Carries the break out of the row loop once the ball is gone.
if(killed.equals(true))
{
break;
}
}
// killed is tested before get(i), so a removed index is never read. The texture changes only when
// claiming cells changed the level.
if(mark.equals(true)&&killed.equals(false)&&balls.get(k).get(i).updateLevel().equals(true))
{
balls.get(k).get(i).setTexture(ballTextures.get(k).get(balls.get(k).get(i).getLevel()).getTexture());
}
}
}
}
}
// Active blades advance only while the game is unpaused, but their body positions are synced even
// while paused.
for(final SwingingBlade blade:cushions.values())
{
if(blade.isActive().equals(true))
{
if(game.isPaused().equals(false))
{
blade.update();
}
blade.getBody().updatePosition();
}
}
updateCounters();
if(runOutRequested.equals(true))
{
// Run-out is deferred from the button listener to here. resetCushions launches one waiting ball
// per color and stops every blade.
runOutRequested=false;
runOutActive=true;
resetCushions();
}
}
public Boolean isLimiterBody(Body body)
{
for(String key:limiterSprites.keySet())
{
// Compares by identity, so balls and blades give false.
if(limiterSprites.get(key).getBody()==body)
{
return true;
}
}
return false;
}
public int indexOfBall(String color,String id)
{
// Returns -1 for an empty color, an eliminated color or an id no longer present. resolveCollisions
// uses -1 to skip collisions whose balls are gone.
if(!color.equals("")&&balls.get(color)!=null)
{
for(int i=0;i<balls.get(color).size();i++)
{
if(balls.get(color).get(i).getId().equals(id))
{
return i;
}
}
}
return -1;
}
public int findFreeBallIndex(String color)
{
// Returns the first unlaunched ball, or -1 when there is none or the color is eliminated.
// spawnBall then adds a new Piece, and launchBall does nothing.
if(balls.get(color)!=null)
{
for(int i=0;i<balls.get(color).size();i++)
{
if(balls.get(color).get(i).isLaunched().equals(false))
{
return i;
}
}
}
return -1;
}
// returns 1 when the cell changed owner, 0 when it already belonged to the color, -1 outside the grid
public int markCellAt(Vector2 point,String color)
{
// Callers pass world units, so the point is scaled back to pixels before the grid origin is
// subtracted. With scale 1, tableX 0, a left wall 16 wide and cellSize 16, x 50 gives (50-16)/16 =
// 2.125, which becomes column 2.
int cellX=(int)((point.x*game.getFloat("scale")-(tableX+textures.get("texture_limiter_left_right").getTexture().getWidth()))/cellSize);
int cellY=(int)(((point.y*game.getFloat("scale")-(tableY+textures.get("texture_limiter_up_down").getTexture().getHeight()))/cellSize));
// Points outside the grid leave the cells untouched.
if(cellX>=0&&cellY>=0&&cellX<columns&&cellY<rows)
{
if(cells.get(cellY).get(cellX).getValue()==color)
{
return stateIdle;
}
cells.get(cellY).get(cellX).setValue(color);
return stateActive;
}
return stateNone;
}
public void hideFavLostLabels()
{
// Removing the labels also removes all four buttons via hideButtons.
labels.get("favlost_short").remove();
labels.get("favlost_long").remove();
hideButtons();
}
public void hideRunOutLabel()
{
labels.get("runout").remove();
hideButtons();
}
public void hideButtons()
{
// Clears every end-state and run-out button at once, whichever prompt added it.
mainMenuButton.removeLabel();
continueButton.removeLabel();
runOutContinueButton.removeLabel();
runOutButton.removeLabel();
}
public void createTable()
{
// Builds everything that needs the loaded fonts. tableReady is set only at the end, so
// tryLoadAssets reports true after all of it exists.
buttonSkin=new ArrowButton(game.getFontStyle("24"),"grey_button03");
textures.clear();
textures.put("texture_limiter_up_down",new TextureSprite(assetPath+"limiter_up_down.png"));
textures.put("texture_limiter_left_right",new TextureSprite(assetPath+"limiter_left_right.png"));
limiterSprites.clear();
// The bottom wall sits at the table origin, the left wall on top of it, and the right wall flush
// with the bottom wall's right edge. The top wall sits above the left wall, so they enclose an
// area starting at the grid origin.
limiterSprites.put("sprite_limiter_up",new PhysicsActor(batch,textures.get("texture_limiter_up_down").getTexture(),tableX,tableY+textures.get("texture_limiter_up_down").getTexture().getHeight()+textures.get("texture_limiter_left_right").getTexture().getHeight(),BodyType.StaticBody,false,true,1f,game.getFloat("scale")));
limiterSprites.put("sprite_limiter_down",new PhysicsActor(batch,textures.get("texture_limiter_up_down").getTexture(),tableX,tableY,BodyType.StaticBody,false,true,1f,game.getFloat("scale")));
limiterSprites.put("sprite_limiter_left",new PhysicsActor(batch,textures.get("texture_limiter_left_right").getTexture(),tableX,tableY+textures.get("texture_limiter_up_down").getTexture().getHeight(),BodyType.StaticBody,false,true,1f,game.getFloat("scale")));
limiterSprites.put("sprite_limiter_right",new PhysicsActor(batch,textures.get("texture_limiter_left_right").getTexture(),tableX+textures.get("texture_limiter_up_down").getTexture().getWidth()-textures.get("texture_limiter_left_right").getTexture().getWidth(),tableY+textures.get("texture_limiter_up_down").getTexture().getHeight(),BodyType.StaticBody,false,true,1f,game.getFloat("scale")));
cushions.clear();
// Every blade shares the grid origin, with rotations 0, 90, 180 and 270 for b_l_c, b_r_c, t_r_c
// and t_l_c. The two sizes after the origin combine cellSize-3 on the near side with the inner
// extent minus cellSize+3 on the far side.
cushions.put(game.getString("b_l_c"),new SwingingBlade(game.getString("b_l_c"),batch,assetPath,0f,tableX+textures.get("texture_limiter_left_right").getTexture().getWidth(),tableY+textures.get("texture_limiter_up_down").getTexture().getHeight(),cellSize-3,cellSize-3,32,3,3,3,cellSize));
cushions.put(game.getString("b_r_c"),new SwingingBlade(game.getString("b_r_c"),batch,assetPath,90f,tableX+textures.get("texture_limiter_left_right").getTexture().getWidth(),tableY+textures.get("texture_limiter_up_down").getTexture().getHeight(),textures.get("texture_limiter_up_down").getTexture().getWidth()-textures.get("texture_limiter_left_right").getTexture().getWidth()*2-(cellSize+3),cellSize-3,32,3,3,3,cellSize));
cushions.put(game.getString("t_r_c"),new SwingingBlade(game.getString("t_r_c"),batch,assetPath,180f,tableX+textures.get("texture_limiter_left_right").getTexture().getWidth(),tableY+textures.get("texture_limiter_up_down").getTexture().getHeight(),textures.get("texture_limiter_up_down").getTexture().getWidth()-textures.get("texture_limiter_left_right").getTexture().getWidth()*2-(cellSize+3),textures.get("texture_limiter_left_right").getTexture().getHeight()-(cellSize+3),32,3,3,3,cellSize));
cushions.put(game.getString("t_l_c"),new SwingingBlade(game.getString("t_l_c"),batch,assetPath,270f,tableX+textures.get("texture_limiter_left_right").getTexture().getWidth(),tableY+textures.get("texture_limiter_up_down").getTexture().getHeight(),cellSize-3,textures.get("texture_limiter_left_right").getTexture().getHeight()-(cellSize+3),32,3,3,3,cellSize));
// The bg and ry setups stop the blades of the two colors that initCells gives no cells.
if(game.getString("players").equals("bg"))
{
cushions.get(game.getString("b_l_c")).setActive(false);
cushions.get(game.getString("t_r_c")).setActive(false);
}
else
if(game.getString("players").equals("ry"))
{
cushions.get(game.getString("t_l_c")).setActive(false);
cushions.get(game.getString("b_r_c")).setActive(false);
}
balls.clear();
// Each list ends up empty, because the Piece added to it is removed straight away; balls then
// arrive through spawnBall.
balls.put(game.getString("b_l_c"),new ArrayList<Piece>());
balls.put(game.getString("b_r_c"),new ArrayList<Piece>());
balls.put(game.getString("t_r_c"),new ArrayList<Piece>());
balls.put(game.getString("t_l_c"),new ArrayList<Piece>());
balls.get(game.getString("b_l_c")).add(new Piece(world,batch,stage,labelFont,0,game.getFloat("scale")));
balls.get(game.getString("b_r_c")).add(new Piece(world,batch,stage,labelFont,0,game.getFloat("scale")));
balls.get(game.getString("t_r_c")).add(new Piece(world,batch,stage,labelFont,0,game.getFloat("scale")));
balls.get(game.getString("t_l_c")).add(new Piece(world,batch,stage,labelFont,0,game.getFloat("scale")));
balls.get(game.getString("b_l_c")).remove((balls.get(game.getString("b_l_c")).size()-1));
balls.get(game.getString("b_r_c")).remove((balls.get(game.getString("b_r_c")).size()-1));
balls.get(game.getString("t_r_c")).remove((balls.get(game.getString("t_r_c")).size()-1));
balls.get(game.getString("t_l_c")).remove((balls.get(game.getString("t_l_c")).size()-1));
// Seven textures per color; their list order is the level order that getLevel indexes.
ballTextures.clear();
ballTextures.put(game.getString("b_l_c"),new ArrayList<TextureSprite>());
ballTextures.get(game.getString("b_l_c")).add(new TextureSprite(assetPath+"tw2/ball_"+game.getString("b_l_c")+".png"));
ballTextures.get(game.getString("b_l_c")).add(new TextureSprite(assetPath+"tw2/ball_k_"+game.getString("b_l_c")+".png"));
ballTextures.get(game.getString("b_l_c")).add(new TextureSprite(assetPath+"tw2/ball_m_"+game.getString("b_l_c")+".png"));
ballTextures.get(game.getString("b_l_c")).add(new TextureSprite(assetPath+"tw2/ball_g_"+game.getString("b_l_c")+".png"));
ballTextures.get(game.getString("b_l_c")).add(new TextureSprite(assetPath+"tw2/ball_t_"+game.getString("b_l_c")+".png"));
ballTextures.get(game.getString("b_l_c")).add(new TextureSprite(assetPath+"tw2/ball_p_"+game.getString("b_l_c")+".png"));
ballTextures.get(game.getString("b_l_c")).add(new TextureSprite(assetPath+"tw2/ball_e_"+game.getString("b_l_c")+".png"));
ballTextures.put(game.getString("b_r_c"),new ArrayList<TextureSprite>());
ballTextures.get(game.getString("b_r_c")).add(new TextureSprite(assetPath+"tw2/ball_"+game.getString("b_r_c")+".png"));
ballTextures.get(game.getString("b_r_c")).add(new TextureSprite(assetPath+"tw2/ball_k_"+game.getString("b_r_c")+".png"));
ballTextures.get(game.getString("b_r_c")).add(new TextureSprite(assetPath+"tw2/ball_m_"+game.getString("b_r_c")+".png"));
ballTextures.get(game.getString("b_r_c")).add(new TextureSprite(assetPath+"tw2/ball_g_"+game.getString("b_r_c")+".png"));
ballTextures.get(game.getString("b_r_c")).add(new TextureSprite(assetPath+"tw2/ball_t_"+game.getString("b_r_c")+".png"));
ballTextures.get(game.getString("b_r_c")).add(new TextureSprite(assetPath+"tw2/ball_p_"+game.getString("b_r_c")+".png"));
ballTextures.get(game.getString("b_r_c")).add(new TextureSprite(assetPath+"tw2/ball_e_"+game.getString("b_r_c")+".png"));
ballTextures.put(game.getString("t_r_c"),new ArrayList<TextureSprite>());
ballTextures.get(game.getString("t_r_c")).add(new TextureSprite(assetPath+"tw2/ball_"+game.getString("t_r_c")+".png"));
ballTextures.get(game.getString("t_r_c")).add(new TextureSprite(assetPath+"tw2/ball_k_"+game.getString("t_r_c")+".png"));
ballTextures.get(game.getString("t_r_c")).add(new TextureSprite(assetPath+"tw2/ball_m_"+game.getString("t_r_c")+".png"));
ballTextures.get(game.getString("t_r_c")).add(new TextureSprite(assetPath+"tw2/ball_g_"+game.getString("t_r_c")+".png"));
ballTextures.get(game.getString("t_r_c")).add(new TextureSprite(assetPath+"tw2/ball_t_"+game.getString("t_r_c")+".png"));
ballTextures.get(game.getString("t_r_c")).add(new TextureSprite(assetPath+"tw2/ball_p_"+game.getString("t_r_c")+".png"));
ballTextures.get(game.getString("t_r_c")).add(new TextureSprite(assetPath+"tw2/ball_e_"+game.getString("t_r_c")+".png"));
ballTextures.put(game.getString("t_l_c"),new ArrayList<TextureSprite>());
ballTextures.get(game.getString("t_l_c")).add(new TextureSprite(assetPath+"tw2/ball_"+game.getString("t_l_c")+".png"));
ballTextures.get(game.getString("t_l_c")).add(new TextureSprite(assetPath+"tw2/ball_k_"+game.getString("t_l_c")+".png"));
ballTextures.get(game.getString("t_l_c")).add(new TextureSprite(assetPath+"tw2/ball_m_"+game.getString("t_l_c")+".png"));
ballTextures.get(game.getString("t_l_c")).add(new TextureSprite(assetPath+"tw2/ball_g_"+game.getString("t_l_c")+".png"));
ballTextures.get(game.getString("t_l_c")).add(new TextureSprite(assetPath+"tw2/ball_t_"+game.getString("t_l_c")+".png"));
ballTextures.get(game.getString("t_l_c")).add(new TextureSprite(assetPath+"tw2/ball_p_"+game.getString("t_l_c")+".png"));
ballTextures.get(game.getString("t_l_c")).add(new TextureSprite(assetPath+"tw2/ball_e_"+game.getString("t_l_c")+".png"));
// The grids are built from one color's textures and shared by all colors, so the tile layout
// depends only on the level.
tileGrids.clear();
tileGrids.add(new TileGrid(ballTextures.get(game.getString("t_l_c")).get(0),cellSize));
tileGrids.add(new TileGrid(ballTextures.get(game.getString("t_l_c")).get(1),cellSize));
tileGrids.add(new TileGrid(ballTextures.get(game.getString("t_l_c")).get(2),cellSize));
tileGrids.add(new TileGrid(ballTextures.get(game.getString("t_l_c")).get(3),cellSize));
tileGrids.add(new TileGrid(ballTextures.get(game.getString("t_l_c")).get(4),cellSize));
tileGrids.add(new TileGrid(ballTextures.get(game.getString("t_l_c")).get(5),cellSize));
tileGrids.add(new TileGrid(ballTextures.get(game.getString("t_l_c")).get(6),cellSize));
pocketCounters.clear();
pocketCounters.put(game.getString("b_l_c"),new ProgressCounter());
pocketCounters.put(game.getString("b_r_c"),new ProgressCounter());
pocketCounters.put(game.getString("t_r_c"),new ProgressCounter());
pocketCounters.put(game.getString("t_l_c"),new ProgressCounter());
initCells();
labels.put("countdown",new Label(String.valueOf(countdownSeconds),new LabelStyle(bigFont.getFont(),Color.WHITE)));
textBounds=new GlyphLayout(bigFont.getFont(),String.valueOf(countdownSeconds));
labels.get("countdown").pack();
// Centred horizontally, and vertically over both wall heights: with a 480-wide bottom wall and
// 40-wide text, x = tableX + 220.
labels.get("countdown").setPosition(tableX+(textures.get("texture_limiter_up_down").getTexture().getWidth()-textBounds.width)/2f,tableY+(textures.get("texture_limiter_left_right").getTexture().getHeight()+textures.get("texture_limiter_up_down").getTexture().getHeight()-textBounds.height)/2f);
labels.get("countdown").setWrap(false);
stage.addActor(labels.get("countdown"));
// The message labels are created here but added to the stage only by the show methods.
labels.put("favlost_short",new Label("Your favorite color lost.",new LabelStyle(bigFont.getFont(),Color.WHITE)));
textBounds=new GlyphLayout(bigFont.getFont(),"Your favorite color lost.");
labels.get("favlost_short").pack();
labels.get("favlost_short").setAlignment(Align.center);
labels.get("favlost_short").setPosition(tableX+(textures.get("texture_limiter_up_down").getTexture().getWidth()-textBounds.width)/2f,tableY+(textures.get("texture_limiter_left_right").getTexture().getHeight()-textBounds.height)/2f);
labels.get("favlost_short").setWrap(false);
labels.put("favlost_long",new Label("Your favorite color lost.\nDo you want to continue simulation?",new LabelStyle(bigFont.getFont(),Color.WHITE)));
textBounds=new GlyphLayout(bigFont.getFont(),"Your favorite color lost.\nDo you want to continue simulation?");
labels.get("favlost_long").pack();
labels.get("favlost_long").setAlignment(Align.center);
labels.get("favlost_long").setPosition(tableX+(textures.get("texture_limiter_up_down").getTexture().getWidth()-textBounds.width)/2f,tableY+(textures.get("texture_limiter_left_right").getTexture().getHeight()-textBounds.height)/2f);
labels.get("favlost_long").setWrap(false);
labels.put("runout",new Label("Would you like to end this\nsimulation with run out?",new LabelStyle(bigFont.getFont(),Color.WHITE)));
textBounds=new GlyphLayout(bigFont.getFont(),"Would you like to end this\nsimulation with run out?");
labels.get("runout").pack();
labels.get("runout").setAlignment(Align.center);
labels.get("runout").setPosition(tableX+(textures.get("texture_limiter_up_down").getTexture().getWidth()-textBounds.width)/2f,tableY+(textures.get("texture_limiter_left_right").getTexture().getHeight()-textBounds.height)/2f);
labels.get("runout").setWrap(false);
String runOutInstructions="";
if(game.isDesktop().equals(true))
{
runOutInstructions="If you want to run out\nthe simulation click left mouse button.";
}
else
{
runOutInstructions="If you want to run out\nthe simulation touch the screen.";
}
labels.put("runout_first",new Label(runOutInstructions,new LabelStyle(bigFont.getFont(),Color.WHITE)));
textBounds=new GlyphLayout(bigFont.getFont(),runOutInstructions);
labels.get("runout_first").pack();
labels.get("runout_first").setAlignment(Align.center);
// Dividing by 4 places this hint lower than the other messages.
labels.get("runout_first").setPosition(tableX+(textures.get("texture_limiter_up_down").getTexture().getWidth()-textBounds.width)/2f,tableY+(textures.get("texture_limiter_left_right").getTexture().getHeight()-textBounds.height)/4f);
labels.get("runout_first").setWrap(false);
// The text is filled in and re-centred later by showWinLabel.
labels.put("end_label",new Label("",new LabelStyle(bigFont.getFont(),Color.WHITE)));
textBounds=new GlyphLayout(bigFont.getFont(),"");
labels.get("end_label").pack();
labels.get("end_label").setPosition(tableX+(textures.get("texture_limiter_up_down").getTexture().getWidth()-textBounds.width)/2f,tableY+(textures.get("texture_limiter_left_right").getTexture().getHeight()-textBounds.height)/2f);
labels.get("end_label").setWrap(false);
mainMenuButton=new LabelWidget(stage,"Main Menu",buttonSkin.getStyle());
mainMenuButton.getLabel().setPosition(tableX,tableY);
// Clears every label and button, then stops the game and returns to the main menu through game.
mainMenuButton.getLabel().addListener(new ChangeListener(){

@Override
public void changed(ChangeEvent event, Actor actor)
{
for(Label lbl:labels.values())
{
lbl.remove();
}
hideButtons();
game.stopGame();
game.reloadMenus();
game.showMain();
}
});
continueButton=new LabelWidget(stage,"Continue",buttonSkin.getStyle());
continueButton.getLabel().setPosition(tableX,tableY);
// Undoes the pause from the lost state: the level is marked not won and the balls are woken with
// their saved velocities.
continueButton.getLabel().addListener(new ChangeListener(){

@Override
public void changed(ChangeEvent event, Actor actor)
{
for(Label lbl:labels.values())
{
lbl.remove();
}
hideButtons();
game.setLevelWon(false);
setBallsAwake(true);
}
});
runOutButton=new LabelWidget(stage,"Run Out",buttonSkin.getStyle());
runOutButton.getLabel().setPosition(tableX,tableY);
// Only sets a flag; update applies the run-out after that frame's ball updates.
runOutButton.getLabel().addListener(new ChangeListener(){

@Override
public void changed(ChangeEvent event, Actor actor)
{
hideRunOutLabel();
runOutRequested=true;
}
});
runOutContinueButton=new LabelWidget(stage,"Continue",buttonSkin.getStyle());
runOutContinueButton.getLabel().setPosition(tableX,tableY);
// Declines the run-out and only hides the prompt.
runOutContinueButton.getLabel().addListener(new ChangeListener(){

@Override
public void changed(ChangeEvent event, Actor actor)
{
hideRunOutLabel();
}
});
tableReady=true;
}
public void loadFonts()
{
// Each font gets a cache name that dispose unloads later. The actual loading is polled by
// checkAssetsLoaded.
labelFont=new Font("fonts/tahoma.ttf",32,new Color(-252665601),new Color(255),game.getFontCache(),"pgfont.ttf");
bigFont=new Font("fonts/tahoma.ttf",config.getInt("font_big_size"),new Color(-252665601),new Color(255),game.getFontCache(),"pgfontbig.ttf");
poolFont=new Font("fonts/tahoma.ttf",config.getInt("poolfont"),new Color(config.getInt("font_color_1")),new Color(config.getInt("font_color_2")),game.getFontCache(),"pgfontpool.ttf");
// sideFonts is indexed by ball level, so it needs seven entries, 0 to 6.
sideFonts.clear();
sideFonts.add(0,(new Font("fonts/tahoma.ttf",config.getInt("sfont_0"),new Color(config.getInt("font_color_1")),new Color(config.getInt("font_color_2")),game.getFontCache(),"pg0.ttf")));
sideFonts.add(1,(new Font("fonts/tahoma.ttf",config.getInt("sfont_1"),new Color(config.getInt("font_color_1")),new Color(config.getInt("font_color_2")),game.getFontCache(),"pg1.ttf")));
sideFonts.add(2,(new Font("fonts/tahoma.ttf",config.getInt("sfont_2"),new Color(config.getInt("font_color_1")),new Color(config.getInt("font_color_2")),game.getFontCache(),"pg2.ttf")));
sideFonts.add(3,(new Font("fonts/tahoma.ttf",config.getInt("sfont_3"),new Color(config.getInt("font_color_1")),new Color(config.getInt("font_color_2")),game.getFontCache(),"pg3.ttf")));
sideFonts.add(4,(new Font("fonts/tahoma.ttf",config.getInt("sfont_4"),new Color(config.getInt("font_color_1")),new Color(config.getInt("font_color_2")),game.getFontCache(),"pg4.ttf")));
sideFonts.add(5,(new Font("fonts/tahoma.ttf",config.getInt("sfont_5"),new Color(config.getInt("font_color_1")),new Color(config.getInt("font_color_2")),game.getFontCache(),"pg5.ttf")));
sideFonts.add(6,(new Font("fonts/tahoma.ttf",config.getInt("sfont_6"),new Color(config.getInt("font_color_1")),new Color(config.getInt("font_color_2")),game.getFontCache(),"pg6.ttf")));
}
// assigns every grid cell to its starting color depending on the player setup
public void initCells()
{
// Rows are appended and never cleared, so the grid is built once per Match, with row 0 at the
// bottom.
if(game.getString("players").equals("bg"))
{
// Diagonal split: with 4 rows and 4 columns, row 0 is all b_r_c, row 1 has column 0 as t_l_c, row
// 2 has columns 0 to 2, and row 3 is all t_l_c, which gives 8 cells each.
for(int i=0;i<rows;i++)
{
cells.add(i,new ArrayList<StringHolder>());
for(int j=0;j<columns;j++)
{
if(i<rows/2)
{
if(j<i)
{
cells.get(i).add(j,new StringHolder(game.getString("t_l_c")));
}
else
{
cells.get(i).add(j,new StringHolder(game.getString("b_r_c")));
}
}
else
{
if(j<(i+1))
{
cells.get(i).add(j,new StringHolder(game.getString("t_l_c")));
}
else
{
cells.get(i).add(j,new StringHolder(game.getString("b_r_c")));
}
}
}
}
}
else
if(game.getString("players").equals("ry"))
{
// The opposite diagonal, measured against rows: with 4 by 4, b_l_c gets 4, 3, 1 and 0 cells in
// rows 0 to 3, which gives 8 cells each.
for(int i=0;i<rows;i++)
{
cells.add(i,new ArrayList<StringHolder>());
for(int j=0;j<columns;j++)
{
if(i<(rows/2))
{
if(j<(rows-i))
{
cells.get(i).add(j,new StringHolder(game.getString("b_l_c")));
}
else
{
cells.get(i).add(j,new StringHolder(game.getString("t_r_c")));
}
}
else
{
if(j<(rows-(i+1)))
{
cells.get(i).add(j,new StringHolder(game.getString("b_l_c")));
}
else
{
cells.get(i).add(j,new StringHolder(game.getString("t_r_c")));
}
}
}
}
}
else
{
// Quadrants: with 4 by 4, columns 0-1 of rows 0-1 go to b_l_c, columns 2-3 of rows 0-1 to b_r_c,
// columns 2-3 of rows 2-3 to t_r_c, and the rest to t_l_c.
for(int i=0;i<rows;i++)
{
cells.add(i,new ArrayList<StringHolder>());
for(int j=0;j<columns;j++)
{
if(j<=((columns/2)-1)&&i<=((rows/2)-1))
{
cells.get(i).add(j,new StringHolder(game.getString("b_l_c")));
}
else
if(j>((columns/2)-1)&&i<=((rows/2)-1))
{
cells.get(i).add(j,new StringHolder(game.getString("b_r_c")));
}
else
if(j>((columns/2)-1)&&i>((rows/2)-1))
{
cells.get(i).add(j,new StringHolder(game.getString("t_r_c")));
}
else
{
cells.get(i).add(j,new StringHolder(game.getString("t_l_c")));
}
}
}
}
}
// loads fonts first, then builds the table once; true when the table is ready
public Boolean tryLoadAssets()
{
// Each call does one stage. If the fonts are ready at the first poll, successive calls return
// false, false and then true.
if(fontsLoaded.equals(false))
{
checkAssetsLoaded();
}
else
if(setupDone.equals(false))
{
setupDone=true;
createTable();
}
else
if(tableReady.equals(true))
{
return true;
}
return false;
}
public void checkAssetsLoaded()
{
// Every font's load is called on each pass; fontsLoaded becomes true only when all of them report
// loaded, and otherwise the next call tries again.
Boolean isLoaded=true;
for(int i=0;i<sideFonts.size();i++)
{
sideFonts.get(i).load(game.getFontCache());
if(sideFonts.get(i).loaded.equals(false))
{
isLoaded=false;
}
}
labelFont.load(game.getFontCache());
if(labelFont.loaded.equals(false))
{
isLoaded=false;
}
bigFont.load(game.getFontCache());
if(bigFont.loaded.equals(false))
{
isLoaded=false;
}
poolFont.load(game.getFontCache());
if(poolFont.loaded.equals(false))
{
isLoaded=false;
}
fontsLoaded=isLoaded;
}
/**
 * With false, each ball first saves its velocity through saveVelocity. With true, getSavedVelocity is
 * handed back to the body, so waking is meant to follow a matching sleep.
 */
public void setBallsAwake(Boolean awake)
{
// updatePockets calls this with false when a lost result pauses play, and the Continue button
// calls it with true.
for(String k:balls.keySet())
{
for(int i=0;i<balls.get(k).size();i++)
{
if(balls.get(k)!=null&&balls.get(k).get(i)!=null&&balls.get(k).get(i).getPhysics()!=null&&balls.get(k).get(i).getPhysics().getBody()!=null)
{
try
{
if(awake.equals(true))
{
balls.get(k).get(i).getPhysics().getBody().setLinearVelocity(balls.get(k).get(i).getSavedVelocity());
}
else
{
balls.get(k).get(i).saveVelocity(balls.get(k).get(i).getPhysics().getBody().getLinearVelocity());
}
balls.get(k).get(i).getPhysics().getBody().setAwake(awake);
}
catch(NullPointerException e)
{
}
}
}
}
}
public void resolveCollisions()
{
// Walks the queue backwards, and every entry is removed once handled, whatever the outcome.
for(int i=collisions.size()-1;i>=0;i--)
{
int slot1=indexOfBall(collisions.get(i).colorA,collisions.get(i).idA);
int slot2=indexOfBall(collisions.get(i).colorB,collisions.get(i).idB);
// If either ball is gone, because its color was eliminated or an earlier entry in this pass
// removed it, the collision is dropped.
if(slot1>-1&&slot2>-1)
{
long score1=balls.get(collisions.get(i).colorA).get(slot1).getScore();
long score2=balls.get(collisions.get(i).colorB).get(slot2).getScore();
// The higher score wins: 30 against 12 removes the loser and leaves the winner with 18. In bs mode
// the winner keeps 18/2 = 9 and a new ball of 9 is placed at its position; an odd difference such
// as 17 gives 8 each.
if(score1>score2)
{
long diff=score1-score2;
balls.get(collisions.get(i).colorB).get(slot2).destroy();
// recordCollision only queues different colors, so removing from colorB's list keeps slot1 in
// colorA's list valid.
balls.get(collisions.get(i).colorB).remove(slot2);
if(game.isBsMode().equals(true))
{
long newScore=diff/2;
balls.get(collisions.get(i).colorA).get(slot1).setScore(newScore);
if(balls.get(collisions.get(i).colorA).get(slot1).updateLevel().equals(true))
{
balls.get(collisions.get(i).colorA).get(slot1).setTexture(ballTextures.get(collisions.get(i).colorA).get(balls.get(collisions.get(i).colorA).get(slot1).getLevel()).getTexture());
}
balls.get(collisions.get(i).colorA).add(new Piece(world,batch,stage,sideFonts.get(balls.get(collisions.get(i).colorA).get(slot1).getLevel()),0,game.getFloat("scale")));
int index=balls.get(collisions.get(i).colorA).size()-1;
placeBall(collisions.get(i).colorA,index,newScore,balls.get(collisions.get(i).colorA).get(slot1).getPhysics().getScreenX(),balls.get(collisions.get(i).colorA).get(slot1).getPhysics().getScreenY());
}
else
{
balls.get(collisions.get(i).colorA).get(slot1).setScore(diff);
if(balls.get(collisions.get(i).colorA).get(slot1).updateLevel().equals(true))
{
balls.get(collisions.get(i).colorA).get(slot1).setTexture(ballTextures.get(collisions.get(i).colorA).get(balls.get(collisions.get(i).colorA).get(slot1).getLevel()).getTexture());
}
}
}
else
if(score1<score2)
{
long diff=score2-score1;
balls.get(collisions.get(i).colorA).get(slot1).destroy();
balls.get(collisions.get(i).colorA).remove(slot1);
if(game.isBsMode().equals(true))
{
long newScore=diff/2;
balls.get(collisions.get(i).colorB).get(slot2).setScore(newScore);
if(balls.get(collisions.get(i).colorB).get(slot2).updateLevel().equals(true))
{
balls.get(collisions.get(i).colorB).get(slot2).setTexture(ballTextures.get(collisions.get(i).colorB).get(balls.get(collisions.get(i).colorB).get(slot2).getLevel()).getTexture());
}
balls.get(collisions.get(i).colorB).add(new Piece(world,batch,stage,sideFonts.get(balls.get(collisions.get(i).colorB).get(slot2).getLevel()),0,game.getFloat("scale")));
int index=balls.get(collisions.get(i).colorB).size()-1;
placeBall(collisions.get(i).colorB,index,newScore,balls.get(collisions.get(i).colorB).get(slot2).getPhysics().getScreenX(),balls.get(collisions.get(i).colorB).get(slot2).getPhysics().getScreenY());
}
else
{
balls.get(collisions.get(i).colorB).get(slot2).setScore(diff);
if(balls.get(collisions.get(i).colorB).get(slot2).updateLevel().equals(true))
{
balls.get(collisions.get(i).colorB).get(slot2).setTexture(ballTextures.get(collisions.get(i).colorB).get(balls.get(collisions.get(i).colorB).get(slot2).getLevel()).getTexture());
}
}
}
else
{
// Equal scores destroy both balls.
balls.get(collisions.get(i).colorA).get(slot1).destroy();
balls.get(collisions.get(i).colorA).remove(slot1);
balls.get(collisions.get(i).colorB).get(slot2).destroy();
balls.get(collisions.get(i).colorB).remove(slot2);
}
}
collisions.remove(i);
}
}
public void resetCushions()
{
// Covers every blade, including inactive ones; launchBall does nothing for a color with no waiting
// ball.
for(String key:cushions.keySet())
{
launchBall(key);
game.checkScored(key);
cushions.get(key).setActive(false);
}
}
public void placeBall(String color,int index,long newScore,int bx,int by)
{
// Sets the score first so that updateLevel picks the texture. The ball is spawned at the given
// screen position with zero direction values and launched at angle 0.
balls.get(color).get(index).setScore(newScore);
balls.get(color).get(index).updateLevel();
if(color.equals(game.getString("b_l_c")))
{
balls.get(color).get(index).spawn(ballTextures.get(color).get(balls.get(color).get(index).getLevel()),bx,by,0,0,BodyType.DynamicBody);
}
else
if(color.equals(game.getString("b_r_c")))
{
balls.get(color).get(index).spawn(ballTextures.get(color).get(balls.get(color).get(index).getLevel()),bx,by,0,0,BodyType.DynamicBody);
}
else
if(color.equals(game.getString("t_r_c")))
{
balls.get(color).get(index).spawn(ballTextures.get(color).get(balls.get(color).get(index).getLevel()),bx,by,0,0,BodyType.DynamicBody);
}
else
if(color.equals(game.getString("t_l_c")))
{
balls.get(color).get(index).spawn(ballTextures.get(color).get(balls.get(color).get(index).getLevel()),bx,by,0,0,BodyType.DynamicBody);
}
balls.get(color).get(index).launch(color,0f);
}
public void spawnBall(String pocketColor,Long newScore)
{
// Ignored during run-out and for eliminated colors.
if(runOutActive.equals(false)&&balls.get(pocketColor)!=null)
{
// The angle matches the rotation that createTable gives the same color's blade.
float angle=0f;
int slot=0;
if(pocketColor.equals(game.getString("b_r_c")))
{
angle=90f;
}
else
if(pocketColor.equals(game.getString("t_r_c")))
{
angle=180f;
}
else
if(pocketColor.equals(game.getString("t_l_c")))
{
angle=270f;
}
// An empty list and a list without a free ball both get a new Piece at the end.
if(balls.get(pocketColor).size()==0)
{
balls.get(pocketColor).add(new Piece(world,batch,stage,sideFonts.get(0),angle,game.getFloat("scale")));
slot=(balls.get(pocketColor).size()-1);
}
else
{
slot=findFreeBallIndex(pocketColor);
if(slot<0)
{
balls.get(pocketColor).add(new Piece(world,batch,stage,sideFonts.get(0),angle,game.getFloat("scale")));
slot=(balls.get(pocketColor).size()-1);
}
}
balls.get(pocketColor).get(slot).setScore(newScore);
balls.get(pocketColor).get(slot).updateLevel();
// Each color spawns at its own corner of the inner area, with direction values that differ per
// corner.
if(pocketColor.equals(game.getString("b_l_c")))
{
balls.get(pocketColor).get(slot).spawn(ballTextures.get(pocketColor).get(balls.get(pocketColor).get(slot).getLevel()),tableX+textures.get("texture_limiter_left_right").getTexture().getWidth(),tableY+textures.get("texture_limiter_up_down").getTexture().getHeight(),0,0,BodyType.DynamicBody);
}
else
if(pocketColor.equals(game.getString("b_r_c")))
{
balls.get(pocketColor).get(slot).spawn(ballTextures.get(pocketColor).get(balls.get(pocketColor).get(slot).getLevel()),tableX+textures.get("texture_limiter_left_right").getTexture().getWidth()+(textures.get("texture_limiter_up_down").getTexture().getWidth()-textures.get("texture_limiter_up_down").getTexture().getHeight()*2),tableY+textures.get("texture_limiter_up_down").getTexture().getHeight(),-1,0,BodyType.DynamicBody);
}
else
if(pocketColor.equals(game.getString("t_r_c")))
{
balls.get(pocketColor).get(slot).spawn(ballTextures.get(pocketColor).get(balls.get(pocketColor).get(slot).getLevel()),tableX+textures.get("texture_limiter_left_right").getTexture().getWidth()+(textures.get("texture_limiter_up_down").getTexture().getWidth()-textures.get("texture_limiter_up_down").getTexture().getHeight()*2),tableY+textures.get("texture_limiter_up_down").getTexture().getHeight()+textures.get("texture_limiter_left_right").getTexture().getHeight(),-1,-1,BodyType.DynamicBody);
}
else
if(pocketColor.equals(game.getString("t_l_c")))
{
balls.get(pocketColor).get(slot).spawn(ballTextures.get(pocketColor).get(balls.get(pocketColor).get(slot).getLevel()),tableX+textures.get("texture_limiter_left_right").getTexture().getWidth(),tableY+textures.get("texture_limiter_up_down").getTexture().getHeight()+textures.get("texture_limiter_left_right").getTexture().getHeight(),0,-1,BodyType.DynamicBody);
}
// Drawn at 0.4 scale while it waits; launchBall restores full size.
balls.get(pocketColor).get(slot).getSprite().setScale(0.4f);
}
}
public void updateCounters()
{
// Reports only the colors that initCells gives cells under the chosen setup.
if(game.getString("players").equals("bg"))
{
updateCounter(game.getString("b_r_c"));
updateCounter(game.getString("t_l_c"));
}
else
if(game.getString("players").equals("ry"))
{
updateCounter(game.getString("b_l_c"));
updateCounter(game.getString("t_r_c"));
}
else
{
updateCounter(game.getString("b_l_c"));
updateCounter(game.getString("b_r_c"));
updateCounter(game.getString("t_l_c"));
updateCounter(game.getString("t_r_c"));
}
}
public void updateCounter(String color)
{
// A percent of 25 is shown as "25%".
game.setPoolText(color,pocketCounters.get(color).getPercent()+"%");
}
}
