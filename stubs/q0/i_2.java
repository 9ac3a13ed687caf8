// Stand-in for libGDX's Gdx under its short names: e.a(path) is Gdx.files.internal, g is Gdx.gl,
// d.c(p) is Gdx.input.setInputProcessor. Each reads the live Gdx field when called.
package q0;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;

public class i_2 extends Gdx {
    public static final Files e = new Files();
    public static final Gl g = new Gl();
    public static final Input d = new Input();

    public static class Files {
        public FileHandle a(String path) { return Gdx.files.internal(path); }
    }

    public static class Gl {
        public void glClearColor(float red, float green, float blue, float alpha) { Gdx.gl.glClearColor(red, green, blue, alpha); }

        public void glClear(int mask) { Gdx.gl.glClear(mask); }
    }

    public static class Input {
        public void c(InputProcessor processor) { Gdx.input.setInputProcessor(processor); }
    }
}
