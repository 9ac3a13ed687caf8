/*
 * Checks Vec3's arithmetic, its products with libGDX's Matrix4, and its equality. The chained
 * assertions all change the same v, so each expected value builds on the one before.
 */
package vector;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Matrix4;
import org.junit.Test;

public class Vec3Test {

    @Test
    public void arithmeticChangesTheVectorInPlace() {
        Vec3 v = new Vec3(1, 2, 3);
        assertSame(v, v.add(new Vec3(1, 1, 1)));
        assertEquals(new Vec3(2, 3, 4), v);
        // sub restores v to (1,2,3), scl makes it (2,4,6), and translate gives (3,4,6), whose dot
        // with (1,2,3) is 3+8+18=29.
        assertEquals(new Vec3(1, 2, 3), v.sub(new Vec3(1, 1, 1)));
        assertEquals(new Vec3(2, 4, 6), v.scl(2));
        assertEquals(new Vec3(3, 4, 6), v.translate(1, 0, 0));
        assertEquals(3 * 1 + 4 * 2 + 6 * 3, v.dot(new Vec3(1, 2, 3)), 0f);
        assertEquals(new Vec3(0, 0, 1), new Vec3(Vec3.X).cross(Vec3.Y));
        assertEquals(new Vec3(-1, 0, 0), new Vec3(Vec3.Y).crossComponents(0, 0, -1));
        // Vec3.X is unchanged after the copy of it was crossed.
        assertEquals(new Vec3(1, 0, 0), Vec3.X);
        assertEquals(25f, new Vec3(3, 0, 4).len2(), 0f);
        assertEquals(5f, new Vec3(3, 0, 4).len(), 0f);
        Vec3 unit = new Vec3(3, 0, 4).nor();
        assertEquals(0.6f, unit.x, 1e-6f);
        assertEquals(0.8f, unit.z, 1e-6f);
        // Normalising the zero vector returns zero rather than dividing by a zero length.
        assertEquals(Vec3.ZERO, new Vec3().nor());
    }

    @Test
    public void matrixMultiplicationAndProjection() {
        assertEquals(new Vec3(2, 3, 4), new Vec3(1, 1, 1).mul(new Matrix4().setToTranslation(1, 2, 3)));
        Matrix4 halving = new Matrix4();
        // With w set to 2, mulProject divides by it, halving (2,4,6) to (1,2,3).
        halving.val[Matrix4.M33] = 2;
        assertEquals(new Vec3(1, 2, 3), new Vec3(2, 4, 6).mulProject(halving));
    }

    @Test
    public void equalityComparesTheComponentsBits() {
        assertEquals(new Vec3(1, 2, 3).hashCode(), new Vec3(1, 2, 3).hashCode());
        assertNotEquals(new Vec3(1, 2, 3), new Vec3(1, 2, 4));
        // Equality compares bits, so 0f and -0f differ.
        assertNotEquals(new Vec3(0, 0, 0), new Vec3(0, 0, -0f));
        assertFalse(new Vec3().equals(null));
        assertFalse(new Vec3().equals("(0.0,0.0,0.0)"));
    }
}
