/*
 * Copies a model's vertex positions and normals into float buffers and picks an OpenGL ES 3.0
 * primitive mode from the model's type code.
 */
package unnamed;

import android.opengl.GLES30;

import java.nio.FloatBuffer;

public final class MeshData {

  public final int vertexCount;
  public final FloatBuffer positionBuffer;
  public final FloatBuffer normalBuffer;
  public final byte drawMode;

  public MeshData(ys1 model) {
    float[] vertices = (float[])model.c;
    // Each vertex takes three floats, so 9 floats give 3 vertices; any leftover floats are dropped
    // by integer division.
    vertexCount = vertices.length / 3;
    positionBuffer = InstantAppChecker.toFloatBuffer(vertices);
    normalBuffer = InstantAppChecker.toFloatBuffer((float[])model.d);
    // Code 1 selects a strip, code 2 a fan, and any other value plain triangles; all three GL
    // constants fit in a byte.
    switch (model.b) {
      default: drawMode = GLES30.GL_TRIANGLES; break;
      case 2: drawMode = GLES30.GL_TRIANGLE_FAN; break;
      case 1: drawMode = GLES30.GL_TRIANGLE_STRIP;
    }
  }
}
