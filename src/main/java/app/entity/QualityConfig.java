/*
 * Supplies resolution-dependent layout parameters in two tiers, "ld" and "hd". Each typed map is
 * keyed first by tier, then by parameter name. initDefaults, run from the constructor, creates
 * both tier maps for every type and fills them. The getters ask settings.isHd() on every call, so
 * a change of the game's quality setting takes effect on the next lookup without rebuilding
 * anything.
 */
package app.entity;

import game.Game;

import java.util.HashMap;
import java.util.Map;

public class QualityConfig {
    /**
     * The outer key is the tier name, "ld" or "hd", and the inner key is the parameter name. Both
     * tiers must hold the same names, since a getter picks the tier before it looks up the name.
     */
    private Map<String, Map<String, Integer>> intParams = new HashMap<>();
    private Map<String, Map<String, Long>> longParams = new HashMap<>();
    private Map<String, Map<String, Float>> floatParams = new HashMap<>();
    private Map<String, Map<String, float[]>> floatArrayParams = new HashMap<>();
    private Map<String, Map<String, String>> stringParams = new HashMap<>();
    Game settings;

    /**
     * initDefaults must run here, before any getter, because the getters call get on the tier maps
     * it creates.
     */
    public QualityConfig(Game settings) {
        this.settings = settings;
        initDefaults();
    }

    public float[] getFloatArray(String paramName) {

        // Returns the stored array itself, so a caller's edits change what later calls see; an
        // unknown name gives null.
        if (settings.isHd()) {
            return floatArrayParams.get("hd").get(paramName);
        } else {
            return floatArrayParams.get("ld").get(paramName);
        }

    }

    public int getInt(String paramName) {
        // Unboxing with intValue means an unknown name throws NullPointerException instead of
        // returning a default.
        if (settings.isHd()) {
            return intParams.get("hd").get(paramName).intValue();
        } else {
            return intParams.get("ld").get(paramName).intValue();
        }
    }

    public String getString(String paramName) {
        // An unknown name returns null.
        if (settings.isHd()) {
            return stringParams.get("hd").get(paramName);
        } else {
            return stringParams.get("ld").get(paramName);
        }
    }

    /**
     * Public, so calling it again replaces every tier map with a new one and then refills the same
     * defaults.
     */
    public void initDefaults(){
        intParams.put("ld",new HashMap<String, Integer>());
        intParams.put("hd",new HashMap<String, Integer>());
        longParams.put("ld",new HashMap<String, Long>());
        longParams.put("hd",new HashMap<String, Long>());
        floatParams.put("ld",new HashMap<String, Float>());
        floatParams.put("hd",new HashMap<String, Float>());
        floatArrayParams.put("ld",new HashMap<String, float[]>());
        floatArrayParams.put("hd",new HashMap<String, float[]>());
        stringParams.put("ld",new HashMap<String, String>());
        stringParams.put("hd",new HashMap<String, String>());

        //String
        stringParams.get("ld").put("texturepath","textures/ld/");
        stringParams.get("hd").put("texturepath","textures/hd/");

        // Most hd values are about twice the ld ones, for example world_width 820 against 1640 and
        // pgl_width 32 against 64.
        intParams.get("ld").put("pgl_width",32);
        intParams.get("hd").put("pgl_width",64);
        intParams.get("ld").put("pgl_height",32);
        intParams.get("hd").put("pgl_height",64);
        intParams.get("ld").put("world_width",820);
        intParams.get("hd").put("world_width",1640);
        intParams.get("ld").put("world_height",528);
        intParams.get("hd").put("world_height",1056);
        intParams.get("ld").put("world_height",528);
        intParams.get("hd").put("world_height",1056);

        // sieve_y_1 to sieve_y_5 increase with the index in both tiers.
        intParams.get("ld").put("sieve_y_1",50);
        intParams.get("hd").put("sieve_y_1",98);
        intParams.get("ld").put("sieve_y_2",84);
        intParams.get("hd").put("sieve_y_2",170);
        intParams.get("ld").put("sieve_y_3",125);
        intParams.get("hd").put("sieve_y_3",250);
        intParams.get("ld").put("sieve_y_4",160);
        intParams.get("hd").put("sieve_y_4",320);
        intParams.get("ld").put("sieve_y_5",200);
        intParams.get("hd").put("sieve_y_5",400);

        // Not every pair is an exact doubling: limiter_x_poz_1 is 38 against 77, so hd values
        // cannot be derived by multiplying ld ones.
        intParams.get("ld").put("limiter_x_poz_1",38);
        intParams.get("hd").put("limiter_x_poz_1",77);
        intParams.get("ld").put("limiter_x_poz_2",78);
        intParams.get("hd").put("limiter_x_poz_2",157);
        intParams.get("ld").put("row_width",40);
        intParams.get("hd").put("row_width",80);
        intParams.get("ld").put("text_width_lr",38);
        intParams.get("hd").put("text_width_lr",76);
        intParams.get("ld").put("text_width_c",37);
        intParams.get("hd").put("text_width_c",74);
        intParams.get("ld").put("limiter_y_poz_1",175);
        intParams.get("hd").put("limiter_y_poz_1",350);
        intParams.get("ld").put("limiter_y_poz_2",100);
        intParams.get("hd").put("limiter_y_poz_2",200);
        intParams.get("ld").put("left_width",30);
        intParams.get("hd").put("left_width",60);
        intParams.get("ld").put("right_width",90);
        intParams.get("hd").put("right_width",180);
        intParams.get("ld").put("extra_space",0);
        intParams.get("hd").put("extra_space",0);
        intParams.get("ld").put("left_width_bs",22);
        intParams.get("hd").put("left_width_bs",45);
        intParams.get("ld").put("right_width_bs",98);
        intParams.get("hd").put("right_width_bs",195);
        intParams.get("ld").put("extra_space_eb",15);
        intParams.get("hd").put("extra_space_eb",30);
        // smpoz_rnd_x goes from 78 to 176, more than double, while smpoz_bs_add_x goes from 26 to
        // 48, less than double.
        intParams.get("ld").put("smpoz_bs_rnd_x",84);
        intParams.get("hd").put("smpoz_bs_rnd_x",168);
        intParams.get("ld").put("smpoz_bs_add_x",26);
        intParams.get("hd").put("smpoz_bs_add_x",48);
        intParams.get("ld").put("smpoz_rnd_x",78);
        intParams.get("hd").put("smpoz_rnd_x",176);
        intParams.get("ld").put("smpoz_add_x",32);
        intParams.get("hd").put("smpoz_add_x",64);
        intParams.get("ld").put("smpoz_y",200);
        intParams.get("hd").put("smpoz_y",400);
        intParams.get("ld").put("percentpos",243);
        intParams.get("hd").put("percentpos",486);
        intParams.get("ld").put("pool_y_off",265);
        intParams.get("hd").put("pool_y_off",530);
        intParams.get("ld").put("pool_x_off",676);
        intParams.get("hd").put("pool_x_off",1352);
        intParams.get("ld").put("playground_x_off",146);
        intParams.get("hd").put("playground_x_off",292);
        intParams.get("ld").put("font_color_1",255);
        intParams.get("hd").put("font_color_1",-252665601);
        intParams.get("ld").put("font_color_2",0);
        intParams.get("hd").put("font_color_2",255);
        // sfont_0 to sfont_6 rise with the index in both tiers but grow by less than double in hd,
        // from 6 to 12 but from 32 to 42.
        intParams.get("ld").put("sfont_0",6);
        intParams.get("hd").put("sfont_0",12);
        intParams.get("ld").put("sfont_1",8);
        intParams.get("hd").put("sfont_1",14);
        intParams.get("ld").put("sfont_2",16);
        intParams.get("hd").put("sfont_2",24);
        intParams.get("ld").put("sfont_3",20);
        intParams.get("hd").put("sfont_3",28);
        intParams.get("ld").put("sfont_4",24);
        intParams.get("hd").put("sfont_4",32);
        intParams.get("ld").put("sfont_5",28);
        intParams.get("hd").put("sfont_5",36);
        intParams.get("ld").put("sfont_6",32);
        intParams.get("hd").put("sfont_6",42);
        intParams.get("ld").put("poolfont",10);
        intParams.get("hd").put("poolfont",20);
        intParams.get("ld").put("poolfontyoff",0);
        intParams.get("hd").put("poolfontyoff",4);
        intParams.get("ld").put("fav_x_off",12);
        intParams.get("hd").put("fav_x_off",24);
        intParams.get("ld").put("fav_y_off",241);
        intParams.get("hd").put("fav_y_off",490);
        intParams.get("ld").put("pg_buttons_y",120);
        intParams.get("hd").put("pg_buttons_y",240);
        intParams.get("ld").put("font_big_size",24);
        intParams.get("hd").put("font_big_size",48);

        // The ten values per tier form five x,y points in the interleaved layout that
        // PhysicsActor.setVertices reads; the hd outline is about twice the ld one.
        floatArrayParams.get("ld").put("verticesofpoollimiter",new float[]{2, 18, 0, 15, 0, 0, 4, 0, 4, 15
        });
        floatArrayParams.get("hd").put("verticesofpoollimiter",new float[]{3, 35, 0, 31, 0, 0, 6, 0, 6, 31
        });
    }


}
