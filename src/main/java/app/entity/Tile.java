package app.entity;

/**
 * One cell of a TileGrid: its corner in the ball image (map) and on screen.
 */
public class Tile {
    private int mapX, mapY, x, y;
    private Boolean blocked = false;

    public Tile(int mapX, int mapY, int x, int y) {
        this.mapX = mapX; this.mapY = mapY; this.x = x; this.y = y;
    }

    public int getMapX() {
        return mapX;
    }

    public int getMapY() {
        return mapY;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void markBlocked() {
        blocked = true;
    }
}
