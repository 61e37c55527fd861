/*
 * Float arithmetic without binary rounding noise (through BigDecimal).
 */
package com.bridalor.utils;

import java.math.BigDecimal;

public class ParameterUtil {
    public static float addFloat(float a, float b) {
        return new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))).floatValue();
    }
}
