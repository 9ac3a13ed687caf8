// Stand-in for libGDX's InputMultiplexer: a(p) is addProcessor.
package q0;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

public class m_2 extends InputMultiplexer {
    public void a(InputProcessor processor) { addProcessor(processor); }
}
