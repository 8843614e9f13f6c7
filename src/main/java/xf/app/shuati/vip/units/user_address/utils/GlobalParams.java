/*
 * Holds one mutable static debug flag, shared process-wide, initially true.
 */
package xf.app.shuati.vip.units.user_address.utils;

public class GlobalParams {

    public static boolean isDebug = true;
}
