/*
 * Holds two mutable static defaults, a count limit of 1000 and a rate of 60, each with a getter.
 */
package app.alpha.constants;

public class AlphaDefaults {
    public static int maxCount = 1000;
    public static float refreshRate = 60;

    public static int getMaxCount(){
        return maxCount;
    }
    public static float getRefreshRate(){
        return refreshRate;
    }

}
