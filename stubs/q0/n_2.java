// Stand-in for libGDX's InputProcessor under its short names; each real callback hands on to
// the short one that the game implements.
package q0;

import com.badlogic.gdx.InputProcessor;

public interface n_2 extends InputProcessor {
    boolean G(int keycode);

    boolean J(int keycode);

    boolean S(char character);

    boolean i(int screenX, int screenY, int pointer, int button);

    boolean s(int screenX, int screenY, int pointer, int button);

    boolean x(int screenX, int screenY, int pointer, int button);

    boolean C(int screenX, int screenY, int pointer);

    boolean o(int screenX, int screenY);

    boolean z(float amountX, float amountY);

    default boolean keyDown(int keycode) { return G(keycode); }

    default boolean keyUp(int keycode) { return J(keycode); }

    default boolean keyTyped(char character) { return S(character); }

    default boolean touchDown(int screenX, int screenY, int pointer, int button) { return i(screenX, screenY, pointer, button); }

    default boolean touchUp(int screenX, int screenY, int pointer, int button) { return s(screenX, screenY, pointer, button); }

    default boolean touchCancelled(int screenX, int screenY, int pointer, int button) { return x(screenX, screenY, pointer, button); }

    default boolean touchDragged(int screenX, int screenY, int pointer) { return C(screenX, screenY, pointer); }

    default boolean mouseMoved(int screenX, int screenY) { return o(screenX, screenY); }

    default boolean scrolled(float amountX, float amountY) { return z(amountX, amountY); }
}
