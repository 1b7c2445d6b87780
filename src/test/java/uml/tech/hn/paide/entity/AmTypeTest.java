/*
 * Checks that init() fills the static machine-type map with exactly five name-to-code entries.
 */
package uml.tech.hn.paide.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AmTypeTest {

    @Test
    void initFillsTheMachineTypeCodes() {
        new AmType().init();
        assertEquals(Map.of("拖拉机", "10", "收获机", "04", "插秧机", "02", "植保机", "03", "抛秧机", "020304"), AmType.getAmTypeMap());
    }
}
