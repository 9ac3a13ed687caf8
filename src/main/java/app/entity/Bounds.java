/*
 * Stores a rectangle's integer position and size given to the constructor; with no setters, these
 * stay fixed and are only read through getters.
 */
package app.entity;

public class Bounds {
    private Boolean dirty = false;
    private int x, y, width, height;

    public Bounds(int x, int y, int w, int h){
        this.x = x; this.y = y; width = w; height = h;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void refresh(){
        dirty = dirty;
    }

}
