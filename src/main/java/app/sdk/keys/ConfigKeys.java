/*
 * Holds eighteen fixed twelve-character hexadecimal key strings.
 */
package app.sdk.keys;

public class ConfigKeys {

    /**
     * Static final String fields set from literals are compile-time constants, which javac copies
     * into each class that uses them. Changing a value needs those classes recompiled too.
     */
    public static final String APP_KEY_01 = "2dfc2eda014f";
    public static final String APP_KEY_02 = "b0643b954602";
    public static final String APP_KEY_03 = "159395a31551";
    public static final String APP_KEY_04 = "97aac1294f07";
    public static final String APP_KEY_05 = "318f600c142d";
    public static final String APP_KEY_06 = "6adc94a835bb";
    public static final String APP_KEY_07 = "75c14723f96c";
    public static final String APP_KEY_08 = "d904be33234d";
    public static final String APP_KEY_09 = "a8517f0e25ea";
    public static final String APP_KEY_10 = "72bc2114cfc3";
    public static final String APP_KEY_11 = "85f44ec852ab";
    public static final String APP_KEY_12 = "49c8442579df";
    public static final String APP_KEY_13 = "a62d11eabc7f";
    public static final String APP_KEY_14 = "93b481f321be";
    public static final String APP_KEY_15 = "8051e5598a43";
    public static final String APP_KEY_16 = "b05a96c62ad4";
    public static final String APP_KEY_17 = "5d538f9ad6d1";
    public static final String APP_KEY_18 = "5847a0abbc05";

}
