package vector;

import com.badlogic.gdx.utils.NumberUtils;

import com.badlogic.gdx.math.Matrix4;

import java.io.Serializable;

/**
 * A mutable 3D vector class
 */
public class Vec3 implements Serializable {
  /**
   * These are shared instances of a mutable class. Calling set, scl or any other mutator on them
   * changes the value for every user.
   */
  public static final Vec3 X = new Vec3(1, 0, 0);
  public static final Vec3 Y = new Vec3(0, 1, 0);
  public static final Vec3 Z = new Vec3(0, 0, 1);
  public static final Vec3 ZERO = new Vec3(0, 0, 0);
  private static final Matrix4 TMP_MATRIX = new Matrix4();

  public float x;

  public float y;

  public float z;

  public Vec3() {
  }

  public Vec3 translate(float dx, float dy, float dz) {
    return set(this.x + dx, this.y + dy, this.z + dz);
  }

  public Vec3 add(Vec3 vector) {
    return translate(vector.x, vector.y, vector.z);
  }

  /**
   * All three components are computed from the old values before set runs, so the result is
   * correct in place. Example: X crossed with (0,1,0) gives (0,0,1).
   */
  public Vec3 crossComponents(float dx, float dy, float dz) {
    return this.set(this.y * dz - this.z * dy, this.z * dx - this.x * dz, this.x * dy - this.y * dx);
  }

  public Vec3 cross(Vec3 vector) {
    return set(y * vector.z - z * vector.y, z * vector.x - x * vector.z, x * vector.y - y * vector.x);
  }

  public float dot(Vec3 vector) {
    return x * vector.x + y * vector.y + z * vector.z;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    Vec3 other = (Vec3) obj;
    // Components are compared through NumberUtils.floatToIntBits. hashCode uses the same function, and the two must
    // stay in step.
    if (NumberUtils.floatToIntBits(x) != NumberUtils.floatToIntBits(other.x)) {
      return false;
    }
    if (NumberUtils.floatToIntBits(y) != NumberUtils.floatToIntBits(other.y)) {
      return false;
    }
    return NumberUtils.floatToIntBits(z) == NumberUtils.floatToIntBits(other.z);
  }

  /**
   * @return The Euclidean length
   */
  public float len() {
    return (float) Math.sqrt(x * x + y * y + z * z);
  }

  public float len2() {
    return x * x + y * y + z * z;
  }

  /**
   * Multiplies this vector by a matrix
   *
   * @param matrix The matrix
   * @return This vector
   */
  public Vec3 mul(Matrix4 matrix) {
    float[] m = matrix.val;
    // The point is treated as having w = 1: m[12], m[13] and m[14] are added as-is, and m[3],
    // m[7], m[11] and m[15] are ignored.
    return set(x * m[0] + y * m[4] + z * m[8] + m[12],
        x * m[1] + y * m[5] + z * m[9] + m[13],
        x * m[2] + y * m[6] + z * m[10] + m[14]);
  }

  @Override
  public int hashCode() {
    final int prime = 31;

    int result = prime + NumberUtils.floatToIntBits(x);

    result = result * prime + NumberUtils.floatToIntBits(y);

    return result * prime + NumberUtils.floatToIntBits(z);
  }

  /**
   * Normalizes this vector
   */
  public Vec3 nor() {
    float len2 = len2();
    // A zero vector is returned unchanged, which avoids dividing by zero. Example: (3,0,4) has
    // len2 25 and is scaled by 0.2 to (0.6,0,0.8).
    if (len2 == 0 || len2 == 1) {
      return this;
    }

    return scl(1f / (float) Math.sqrt(len2));
  }

  /**
   * Multiplies this vector by a matrix and divides the result by the resulting w component.
   *
   * @param matrix The matrix
   * @return This vector
   */
  public Vec3 mulProject(Matrix4 matrix) {
    float[] m = matrix.val;
    // If the computed w is 0, inv_w is infinite and the components become infinite or NaN.
    // Example: w = 2 halves every component.
    float inv_w = 1.0f / (x * m[3] + y * m[7] + z * m[11] + m[15]);
    return set((x * m[0] + y * m[4] + z * m[8] + m[12]) * inv_w,
        (x * m[1] + y * m[5] + z * m[9] + m[13]) * inv_w,
        (x * m[2] + y * m[6] + z * m[10] + m[14]) * inv_w);
  }

  public Vec3 scl(float scalar) {
    return set(x * scalar, y * scalar, z * scalar);
  }

  /**
   * Sets the three components of this vector
   *
   * @param x X component
   * @param y Y component
   * @param z Z component
   * @return This vector
   */
  public Vec3 set(float x, float y, float z) {
    this.x = x;
    this.y = y;
    this.z = z;

    return this;
  }

  /**
   * Sets this vector from another vector
   *
   * @param vector The vector to copy
   * @return This vector
   */
  public Vec3 set(Vec3 vector) {
    return set(vector.x, vector.y, vector.z);
  }

  public Vec3 sub(float dx, float dy, float dz) {
    return set(this.x - dx, this.y - dy, this.z - dz);
  }

  /**
   * Subtracts another vector from this
   *
   * @param vector The vector to subtract
   * @return This vector
   */
  public Vec3 sub(Vec3 vector) {
    return sub(vector.x, vector.y, vector.z);
  }

  @Override
  public String toString() {
    return "(" + x + "," + y + "," + z + ")";
  }

  /**
   * Creates a new vector from the given x,y,z components
   *
   * @param x X coordinate
   * @param y Y coordinate
   * @param z Z coordinate
   */
  public Vec3(float x, float y, float z) {
    set(x, y, z);
  }

  /**
   * Creates a new vector from another one
   *
   * @param vector The vector to copy
   */
  public Vec3(Vec3 vector) {
    set(vector);
  }
}
