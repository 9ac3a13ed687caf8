package app.entity;

/**
 * Two balls of different colours that touched, each named by colour and id.
 */
public class Collision {
    public String colorA;
    public String idA;
    public String colorB;
    public String idB;

    public Collision(String colorA, String idA, String colorB, String idB) {
        this.colorA = colorA;
        this.idA = idA;
        this.colorB = colorB;
        this.idB = idB;
    }
}
