package util;

import game.Game;

import java.util.Arrays;
import java.util.List;

/**
 * The bubble size cap: bubblemaxsize_value times 1000 to the power of 1 + the place of
 * bubblemaxsize_type in K, M, G, T, P, E. 5 and "K" give 5000. A cap past the long range stays at
 * Long.MAX_VALUE.
 */
public class ScoreProvider {
    private static final List<String> UNITS = Arrays.asList("K", "M", "G", "T", "P", "E");
    private final Game game;

    public ScoreProvider(Game game) {
        this.game = game;
    }

    public Long getScore() {
        long score = game.getInt("bubblemaxsize_value");
        for (int i = 0; i <= UNITS.indexOf(game.getString("bubblemaxsize_type")); i++) {
            score = score > Long.MAX_VALUE / 1000 ? Long.MAX_VALUE : score * 1000;
        }
        return score;
    }
}
