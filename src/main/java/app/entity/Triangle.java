package app.entity;

/**
 * Three vertex indices of an outline, one triangle of its fan.
 */
public class Triangle {
    private int first, second, third;

    public Triangle(int first, int second, int third) {
        this.first = first; this.second = second; this.third = third;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }
}
