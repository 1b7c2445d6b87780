/*
 * A static lookup from Chinese machinery-type names to code strings, shared by every caller in the
 * JVM.
 */
package uml.tech.hn.paide.entity;

import java.util.HashMap;
import java.util.Map;

public class AmType {

    private static Map<String, String> amTypeMap = new HashMap<>();

    /**
     * An instance method that fills the shared static map; until some instance calls it,
     * getAmTypeMap returns an empty map.
     */
    public void init() {
        amTypeMap.put("拖拉机", "10");
        amTypeMap.put("收获机", "04");
        amTypeMap.put("插秧机", "02");
        amTypeMap.put("植保机", "03");
        amTypeMap.put("抛秧机","020304");
    }

    public static Map<String, String> getAmTypeMap() {
        return amTypeMap;
    }

    /**
     * Replaces the shared map reference for every caller, including any filled by init.
     */
    public static void setAmTypeMap(Map<String, String> amTypeMap) {
        AmType.amTypeMap = amTypeMap;
    }
}
