/*
 * Reads a texture's pixels into a Pixmap once. layout then builds a grid of Tiles aligned to
 * multiples of tileSize and covering a square window the width of the texture. Tiles with a
 * nonzero pixel at any corner are marked blocked. disposeMap frees the pixmap once the grid is no
 * longer rebuilt.
 */
package app.entity;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Pixmap;

public class TileGrid{

    int tileSize = 0;
    int tileWidth = 0;
    int centerX = 0;
    int centerY = 0;
    int originX = 0;
    int originY = 0;
    int offsetX = 0;
    int offsetY = 0;
    public ArrayList<ArrayList<Tile>> tiles = new ArrayList<ArrayList<Tile>>();
    Pixmap map;

    public TileGrid(TextureSprite sprite, int tileSize){
        this.tileSize = tileSize;
        // consumePixmap needs the texture data to be prepared, so preparing is done here only when
        // needed.
        if(!sprite.getTexture().getTextureData().isPrepared())
            sprite.getTexture().getTextureData().prepare();
        this.map = sprite.getTexture().getTextureData().consumePixmap();
        // Only the width is stored, and layout uses it for both axes, so the grid treats the
        // texture as square.
        this.tileWidth = sprite.getTexture().getWidth();
    }

    public void layout(int x, int y){
        this.centerX = x+this.tileWidth/2;
        this.centerY = y+this.tileWidth/2;
        // The remainder is how far the window's centre lies past the last multiple of tileSize.
        // Subtracting it later lines world coordinates up with that lattice.
        this.originX = this.centerX % this.tileSize;
        this.originY = this.centerY % this.tileSize;
        this.offsetX = this.tileWidth/2 - this.originX;
        this.offsetY = this.tileWidth/2 - this.originY;

        this.originX = this.centerX - this.originX;
        this.originY = this.centerY - this.originY;

        // initialX always lies in [-tileSize, 0), so the first column starts at or before the left
        // edge. Example: x 10, width 64, size 16 gives centre 42, remainder 10, offset 22,
        // initialX -10, and originX ends at 0. That keeps world x equal to local x plus 10.
        int initialX = this.offsetX % this.tileSize - this.tileSize;
        int initialY = this.offsetY % this.tileSize - this.tileSize;

        // shift the origin back to the first tile
        this.originX -= (this.offsetX - initialX);
        this.originY -= (this.offsetY - initialY);

        // Clearing first lets layout run again for a new position without keeping old columns.
        this.tiles.clear();

        // build the tile matrix column by column
        for(int i = initialX, j=0; i < this.tileWidth + this.tileSize; i+=this.tileSize, this.originX+=this.tileSize, j++){
            // Columns run from initialX to just under tileWidth + tileSize, each one tileSize
            // wide, and originX moves with them. Width 64 and size 16 give 6 columns.
            this.tiles.add(j, new ArrayList<Tile>());
            // Rows follow the same rule on the y axis. Each Tile gets its local pixel position (i,
            // k) and its world position (originX, l).
            for(int k = initialY, l=this.originY, row=0; k < this.tileWidth + this.tileSize; k+=this.tileSize, l+=this.tileSize, row++)
                this.tiles.get(j).add(row, new Tile(i,k,this.originX, l));
        }

        // A tile is marked blocked when the pixel is nonzero at any of its four corners, which lie
        // tileSize - 1 apart.
        for(int i=0; i<this.tiles.size(); i++)
            for(int j=0; j<this.tiles.get(i).size(); j++)
                if( this.map.getPixel(this.tiles.get(i).get(j).getMapX(), this.tiles.get(i).get(j).getMapY()) != 0
                    || this.map.getPixel(this.tiles.get(i).get(j).getMapX()+this.tileSize-1, this.tiles.get(i).get(j).getMapY()) != 0
                    || this.map.getPixel(this.tiles.get(i).get(j).getMapX(), this.tiles.get(i).get(j).getMapY()+this.tileSize-1) != 0
                    || this.map.getPixel(this.tiles.get(i).get(j).getMapX()+this.tileSize-1, this.tiles.get(i).get(j).getMapY()+this.tileSize-1) != 0
                )
                        this.tiles.get(i).get(j).markBlocked();
    }

    /**
     * A GdxRuntimeException thrown by dispose() is swallowed.
     */
    public void disposeMap(){
        try{this.map.dispose();}
        catch(com.badlogic.gdx.utils.GdxRuntimeException e){}
    }

}
